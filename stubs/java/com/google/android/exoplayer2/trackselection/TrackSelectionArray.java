// Stand-in for ExoPlayer 2.11's TrackSelectionArray (not served in a version with this API): only
// the type that Player.EventListener.onTracksChanged names.
package com.google.android.exoplayer2.trackselection;

/**
 * Empty, unlike ExoPlayer's, which holds the selections.
 */
public final class TrackSelectionArray {
}
