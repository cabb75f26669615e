// Stand-in for ExoPlayer 2.11's LoadControl (not served in a version with this API): only the
// type that ExoPlayerFactory takes.
package com.google.android.exoplayer2;

public interface LoadControl {
}
