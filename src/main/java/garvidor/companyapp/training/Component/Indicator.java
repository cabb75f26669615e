/*
 * Draws three vertical bars whose heights follow sine waves of the clock, and keeps redrawing them
 * while the view is attached and shown. A posted runnable invalidates the view and then posts
 * itself again after the frame delay. updateAnimation starts that loop only when the view is
 * attached and shown. Every attach, visibility change and detach first removes the pending
 * runnable, so at most one loop is ever queued.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "now playing" mark of a player list row: a few vertical bars that rise and fall while the
 * view is shown.
 */
public class Indicator extends View {

    private static final int BAR_COUNT = 3;
    /**
     * This delay gives about twenty redraws a second.
     */
    private static final long FRAME_DELAY = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable animateBars = new Runnable() {
        @Override
        public void run() {
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public Indicator(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#34BEDB"));
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#34BEDB"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Bars and gaps share one width, so the width is cut into five slots for three bars; a
        // width of 50 px gives bars at 0, 20 and 40, each 10 px wide.
        float barWidth = width / (BAR_COUNT * 2f - 1f);
        // The heights come from the clock rather than a frame count, so a late frame does not slow
        // the motion; one full swing takes about 942 ms (2π × 150).
        double time = SystemClock.uptimeMillis() / 150.0;
        for (int i = 0; i < BAR_COUNT; i++) {
            // Each bar swings between a fifth and the whole height, out of phase with the others.
            float level = (float) (0.6 + 0.4 * Math.sin(time + i * 2.1));
            float left = getPaddingLeft() + i * 2 * barWidth;
            float bottom = getPaddingTop() + height;
            canvas.drawRect(left, bottom - height * level, left + barWidth, bottom, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(animateBars);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        removeCallbacks(animateBars);
        if (isAttachedToWindow() && isShown()) {
            post(animateBars);
        }
    }
}
