// Stand-in for ExoPlayer 2.11's Timeline (not served in a version with this API): only the type
// that Player.EventListener.onTimelineChanged names.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
