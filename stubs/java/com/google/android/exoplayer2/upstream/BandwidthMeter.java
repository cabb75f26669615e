// Stand-in for ExoPlayer 2.11's BandwidthMeter (not served in a version with this API): only the
// type that AdaptiveTrackSelection.Factory takes.
package com.google.android.exoplayer2.upstream;

/**
 * Declares no getBitrateEstimate, unlike ExoPlayer's.
 */
public interface BandwidthMeter {
}
