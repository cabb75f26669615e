// Stand-in for ExoPlayer 2.11's PlaybackControlView (not served in a version with this API): a
// plain FrameLayout that holds the controller views declared inside it in a layout.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Inflates no controls, unlike ExoPlayer's.
 */
public class PlaybackControlView extends FrameLayout {

    public PlaybackControlView(Context context) {
        super(context);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
