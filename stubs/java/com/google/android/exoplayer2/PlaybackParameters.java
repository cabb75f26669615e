// Stand-in for ExoPlayer 2.11's PlaybackParameters (not served in a version with this API):
// the stand-in player applies the speed to its position clock; pitch and skipSilence are
// accepted and not applied (the stand-in outputs no sound).
package com.google.android.exoplayer2;

public final class PlaybackParameters {

    public final float speed;

    /**
     * There is no speed > 0 check here, unlike the library.
     */
    public PlaybackParameters(float speed, float pitch, boolean skipSilence) {
        this.speed = speed;
    }
}
