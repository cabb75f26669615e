// Stand-in for ExoPlayer 2.11's TrackSelection (not served in a version with this API): only the
// Factory type the app passes to DefaultTrackSelector.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
