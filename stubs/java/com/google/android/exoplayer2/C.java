// Stand-in for ExoPlayer 2.11's C (not served in a version with this API): the constants the
// app and the stand-ins use, with the library's values.
package com.google.android.exoplayer2;

public final class C {

    /** A time or duration that is not known (yet). */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** A length that is not known. */
    public static final int LENGTH_UNSET = -1;

    /** Returned by a read when the end of the input has been reached. */
    public static final int RESULT_END_OF_INPUT = -1;

    /** Wake mode that keeps the CPU awake while playing (the stand-in holds no wake lock). */
    public static final int WAKE_MODE_LOCAL = 1;

    private C() {
    }
}
