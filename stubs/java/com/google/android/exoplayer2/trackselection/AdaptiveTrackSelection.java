// Stand-in for ExoPlayer 2.11's AdaptiveTrackSelection (not served in a version with this API):
// only the Factory(BandwidthMeter) the app builds; nothing adapts.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection {

    public static class Factory implements TrackSelection.Factory {

        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
