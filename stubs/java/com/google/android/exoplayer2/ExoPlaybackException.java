// Stand-in for ExoPlayer 2.11's ExoPlaybackException (not served in a version with this API):
// the error the stand-in player reports when reading its media fails.
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {

    private ExoPlaybackException(Throwable cause) {
        super(cause);
    }

    /**
     * No type is kept; the library marks this error TYPE_SOURCE.
     */
    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(cause);
    }
}
