// Stand-in for infideap drawer-behavior's AdvanceDrawerLayout (not served): a plain androidx
// DrawerLayout, without the library's drawer animations (the app only calls DrawerLayout's
// own methods).
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class AdvanceDrawerLayout extends DrawerLayout {

    public AdvanceDrawerLayout(Context context) {
        super(context);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
