// Stand-in for ExoPlayer 2.11's TrackGroupArray (not served in a version with this API): only the
// type that Player.EventListener.onTracksChanged names.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
