// Stand-in for ocnyang pagetransformerhelp's AlphaPageTransformer (not served): fades pages out
// as they leave the centre, down to MIN_ALPHA one page away.
package com.ocnyang.pagetransformerhelp.cardtransformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        page.setAlpha(1f - distance * (1f - MIN_ALPHA));
    }
}
