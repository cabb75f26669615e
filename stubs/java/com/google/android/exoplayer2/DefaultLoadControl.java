// Stand-in for ExoPlayer 2.11's DefaultLoadControl (not served in a version with this API): the
// stand-in player reads the whole media at once, so there is no buffering policy to hold.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
