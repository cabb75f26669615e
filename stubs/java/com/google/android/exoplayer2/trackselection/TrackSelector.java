// Stand-in for ExoPlayer 2.11's TrackSelector (not served in a version with this API): only the
// type that ExoPlayerFactory takes; the stand-in player selects no tracks.
package com.google.android.exoplayer2.trackselection;

/**
 * Declares no selectTracks, unlike ExoPlayer's abstract TrackSelector.
 */
public abstract class TrackSelector {
}
