// Stand-in for rm.com.audiowave's OnProgressListener (not served): progress reports of an
// AudioWaveView, in percent (0..100); byUser is true only for changes made by touch.
package rm.com.audiowave;

public interface OnProgressListener {

    void onStartTracking(float progress);

    void onStopTracking(float progress);

    void onProgressChanged(float progress, boolean byUser);
}
