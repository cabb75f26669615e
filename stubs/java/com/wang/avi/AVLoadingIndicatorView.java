// Stand-in for wang.avi's AVLoadingIndicatorView (not served): a plain View that layouts can
// inflate; the app only shows and hides it with setVisibility. It draws no indicator.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
