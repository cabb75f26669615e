// Stand-in for rm.com.audiowave's AudioWaveView (not served): a plain View that keeps the wave
// data and the progress (percent, 0..100) and reports progress to its OnProgressListener, like
// the library: setProgress reports byUser=false; a touch starts tracking, moves the progress to
// the touched x (byUser=true) and stops tracking when lifted. It draws no wave.
package rm.com.audiowave;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AudioWaveView extends View {

    private byte[] scaledData = new byte[0];
    private float progress;
    private OnProgressListener onProgressListener;

    public AudioWaveView(Context context) {
        super(context);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaledData(byte[] scaledData) {
        this.scaledData = scaledData;
    }

    public void setProgress(float progress) {
        updateProgress(progress, false);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onProgressListener != null) {
                    onProgressListener.onStartTracking(progress);
                }
                updateProgress(event.getX() * 100f / getWidth(), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(event.getX() * 100f / getWidth(), true);
                return true;
            case MotionEvent.ACTION_UP:
                if (onProgressListener != null) {
                    onProgressListener.onStopTracking(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateProgress(float progress, boolean byUser) {
        this.progress = Math.max(0f, Math.min(progress, 100f));
        if (onProgressListener != null) {
            onProgressListener.onProgressChanged(this.progress, byUser);
        }
    }
}
