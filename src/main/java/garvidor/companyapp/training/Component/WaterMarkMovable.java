/*
 * Draws the string from get_phone as a text overlay, using a color, text size and sleep time read
 * through ClsSharedPreference, and either pins it to one corner or cycles it through the four
 * corners. The constructor measures the text, then after 500 ms starts a worker thread that reads
 * the stored position: values 2 to 5 set x and y once and request a redraw, while 1 loops as long
 * as running is true. Each pass of that loop sleeps timeSleep, picks a target corner from moveStep
 * and calls animateToCurrentPosition, which slides the view on the main thread. destroy clears
 * running so the loop stops.
 */
package garvidor.companyapp.training.Component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

public class WaterMarkMovable extends View {

    /**
     * Baseline point where onDraw draws the text; the worker thread writes it and the animation
     * reads it.
     */
    public float x, y;
    /**
     * Point the translation is measured from; in every step it is the top-left anchor point, so
     * the translation is always target minus top-left.
     */
    public float beforex, beforey;
    public Thread movingThread;
    public int moveStep = 0;
    /**
     * Static, so every instance shares it; a constructor overwrites it whenever the stored time is
     * nonzero.
     */
    public static long timeSleep = 15000;
    public final Paint paint = new Paint();
    public int widthText, heightText;
    public String text;
    public int paddingTop = 70;
    public int paddingBottom = 70;
    public int alpha0_255 = 128;
    public boolean firstTurn = true;
    public int textColorShadow = Color.WHITE;
    /**
     * Volatile so the worker thread sees destroy clearing it on its next loop check.
     */
    public volatile boolean running = true;
    public Activity activity;
    public ClsSharedPreference clsSharedPreference;

    public WaterMarkMovable(Activity activity) {
        super(activity);
        this.activity = activity;
        clsSharedPreference = new ClsSharedPreference(activity);
        if (clsSharedPreference.get_wm_time() != 0) {
            timeSleep = clsSharedPreference.get_wm_time();
        }
        // Nothing is set up, measured or started when the stored color is an empty string.
        if (!clsSharedPreference.get_wm_color().equals("")) {
            initPaint(activity);
            // Every "98*" in the stored string becomes "0" before it is measured and drawn.
            text = clsSharedPreference.get_phone().replace("98*", "0");

            // Measured after initPaint, so the width and height match the stored text size.
            widthText = getTextWidth(String.valueOf(text), paint);
            heightText = getTextHeight(String.valueOf(text), paint);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    movingThread = new Thread(() -> {

                        // Any position outside 1 to 5 matches no case, so the thread ends without
                        // setting x or y.
                        switch (clsSharedPreference.get_wm_position()) {
                            case 1:
                                while (running) {
                                    try {
                                        // First pass only: both the anchor and the current point
                                        // are set to the top-left point and moveStep becomes 1, so
                                        // the first move goes to the bottom-left corner.
                                        if (firstTurn) {
                                            x = readPaddingTop();
                                            y = readHeightText() + readPaddingTop();
                                            beforex = readPosX();
                                            beforey = readPosY();
                                            firstTurn = false;
                                            moveStep++;
                                            postInvalidate();
                                        }

                                        // An InterruptedException here is caught below and the
                                        // loop keeps going, so this sleep cannot cut the loop
                                        // short.
                                        Thread.sleep(timeSleep);
                                        // Since time passed, set the new destination.
                                        // After checking which "move step" we're at, set a new destination.
                                        if (getMoveStep() == 0) {
                                            // Both points equal top-left here, so the translation
                                            // is zero and the view slides back to its starting
                                            // place.
                                            beforex = readPaddingTop();
                                            beforey = readHeightText() + readPaddingTop();
                                            x = readPaddingTop();
                                            y = readHeightText() + readPaddingTop();
                                        } else if (getMoveStep() == 1) {
                                            // x and y still hold top-left at this step (set by the
                                            // first pass or by step 0), so this keeps the anchor
                                            // at top-left.
                                            beforex = readPosX();
                                            beforey = readPosY();
                                            x = readPaddingTop();
                                            // Example with a 1080x1920 view, text 300x40 and
                                            // padding 70: top-left is (70, 110) and this target is
                                            // (70, 1850), a translation of (0, 1740).
                                            y = getHeight() - readPaddingBottom();
                                        } else if (getMoveStep() == 2) {
                                            beforex = readPaddingTop();
                                            beforey = readHeightText() + readPaddingTop();
                                            // Same example: bottom-right is (710, 1850), a
                                            // translation of (640, 1740) from top-left.
                                            x = getWidth() - readWidthText() - readPaddingTop();
                                            y = getHeight() - readPaddingBottom();
                                        } else if (getMoveStep() == 3) {
                                            beforex = readPaddingTop();
                                            beforey = readHeightText() + readPaddingTop();
                                            x = getWidth() - readWidthText() - readPaddingTop();
                                            // Same example: top-right is (710, 110), a translation
                                            // of (640, 0).
                                            y = readHeightText() + readPaddingTop();
                                        }

                                        // moveStep runs 1, 2, 3, 4 and is reset to 0 at 4, so the step
                                        // after 3 is 0 and the cycle repeats.
                                        moveStep++;

                                        if (getMoveStep() == 4) {
                                            moveStep = 0;
                                        }

                                        animateToCurrentPosition();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case 2:
                                // Cases 2 to 5 pin the text to top-left, top-right, bottom-left
                                // and bottom-right, using the view size at the moment this thread
                                // runs.
                                x = readPaddingTop();
                                y = readHeightText() + readPaddingTop();
                                postInvalidate();
                                break;
                            case 3:
                                x = getWidth() - readWidthText() - readPaddingTop();
                                y = readHeightText() + readPaddingTop();
                                postInvalidate();
                                break;
                            case 4:
                                x = readPaddingTop();
                                y = getHeight() - readPaddingBottom();
                                postInvalidate();
                                break;
                            case 5:
                                x = getWidth() - readWidthText() - readPaddingTop();
                                y = getHeight() - readPaddingBottom();
                                postInvalidate();
                                break;
                        }

                    });
                    movingThread.start();
                }
            }, 500);
        }
    }

    // After choosing ending position, animate from beginning position to end position. (Smooth transition)
    public void animateToCurrentPosition() {
        // Called from the worker thread, so this posts to the main looper; x, y and the before
        // point are read only when the runnable runs, 100 ms later.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Translation is relative to the view's layout position, so the text drawn
                        // at the top-left anchor appears at the target corner after the 1 s slide.
                        WaterMarkMovable.this.animate().translationX(readPosX() - readBeforeX())
                                .translationY(readPosY() - readBeforeY())
                                .setDuration(1000)
                                .start();
                    }
                });
            }
        }, 100);
    }

    public void destroy() {
        // The loop sees this only after its current sleep ends, so it can take up to timeSleep to
        // stop.
        running = false;
        movingThread = null;
    }

    public int getTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Bounds are measured from the baseline, where bottom is the descent below it, so this
        // adds the descent to the full glyph height.
        return rect.bottom + rect.height();
    }

    public int getTextWidth(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // left plus width equals the right edge of the text bounds, measured from the draw origin.
        return rect.left + rect.width();
    }

    public void initPaint(Context ctx) {

        try {
            // If the stored string cannot be parsed as a color, the exception is caught and the
            // paint keeps its earlier color.
            paint.setColor(android.graphics.Color.parseColor(clsSharedPreference.get_wm_color()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        paint.setShadowLayer(10f, 0, 0, textColorShadow);
        // The stored size is in dp and is converted to pixels for this display.
        paint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, clsSharedPreference.get_wm_size(), getResources().getDisplayMetrics()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws at the current x and y with its baseline at y, so y already includes heightText to
        // keep the text inside the top padding.
        canvas.drawText(text + "", x, y, paint);
    }

    public void postInvalid() {
        this.postInvalidate();
    }


    public void setAlpha0_255(int alpha0_255) {
        this.alpha0_255 = alpha0_255;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setText(String text) {
        // Uses the current paint, so call this after initPaint for the measured size to match what
        // is drawn.
        widthText = getTextWidth(String.valueOf(text), paint);
        heightText = getTextHeight(String.valueOf(text), paint);
        this.text = text;
    }

    private int readWidthText() {
        return widthText;
    }

    private int readHeightText() {
        return heightText;
    }

    private float readPosX() {
        return x;
    }

    private float readPosY() {
        return y;
    }

    private float readBeforeX() {
        return beforex;
    }

    private float readBeforeY() {
        return beforey;
    }

    private int readPaddingTop() {
        return paddingTop;
    }

    private int readPaddingBottom() {
        return paddingBottom;
    }

    private int getMoveStep() {
        return moveStep;
    }

    private Activity getActivity() {
        return activity;
    }

}
