// Stand-in for ExoPlayer 2.11's SimpleExoPlayer (not served in a version with this API): a
// renderer stand-in, not a decoder. prepare() opens the media through the DataSource that the
// app handed to its media source (so the app's own decryption runs) and reads it to the end on a
// background thread; nothing is decoded, shown or played out loud. The player keeps the
// play/pause flag, the playback state and a position that advances with SystemClock while
// playing (times the PlaybackParameters speed) and follows seekTo.
// Duration: unknown (C.TIME_UNSET) until the media has been read, then the number of bytes read
// at an assumed fixed bitrate of ASSUMED_BYTES_PER_SECOND (128 kbit/s).
// When the position reaches the duration the state becomes STATE_ENDED. Every change is reported
// to the listeners through a Handler on the main looper.
// Video: the player view hands its SurfaceView to setVideoSurfaceView; the surface has the size
// the view is laid out with, and each new size is reported to the video listeners
// (onSurfaceSizeChanged). No frame is drawn on it.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    /** The assumed bitrate that turns the number of bytes read into a duration: 128 kbit/s. */
    public static final long ASSUMED_BYTES_PER_SECOND = 16000;

    /** Video events; of these the stand-in reports only the surface size. */
    public interface VideoListener {

        default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                        float pixelWidthHeightRatio) {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        default void onRenderedFirstFrame() {
        }
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    private final View.OnLayoutChangeListener surfaceLayout =
            (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onSurfaceSize(view);
    private final Runnable endCheck = this::checkEnded;

    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long durationMs = C.TIME_UNSET;
    private float speed = 1f;
    // Position at the clock time positionClockMs; it advances from there only while playing.
    private long positionMs;
    private long positionClockMs;
    private Load load;
    private boolean released;
    private SurfaceView surfaceView;
    private int surfaceWidth;
    private int surfaceHeight;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        if (this.surfaceView != null) {
            this.surfaceView.removeOnLayoutChangeListener(surfaceLayout);
        }
        this.surfaceView = surfaceView;
        if (surfaceView != null) {
            surfaceView.addOnLayoutChangeListener(surfaceLayout);
            onSurfaceSize(surfaceView);
        }
    }

    private void onSurfaceSize(View view) {
        final int width = view.getWidth();
        final int height = view.getHeight();
        if (width == surfaceWidth && height == surfaceHeight) {
            return;
        }
        surfaceWidth = width;
        surfaceHeight = height;
        handler.post(() -> {
            if (released) {
                return;
            }
            for (VideoListener listener : videoListeners) {
                listener.onSurfaceSizeChanged(width, height);
            }
        });
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    /**
     * Only onPlayerStateChanged is reported; the library also reports timeline, tracks and loading
     * changes.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        cancelLoad();
        handler.removeCallbacks(endCheck);
        if (resetPosition) {
            positionMs = 0;
        } else {
            positionMs = getCurrentPosition();
        }
        positionClockMs = SystemClock.elapsedRealtime();
        durationMs = C.TIME_UNSET;
        playbackState = STATE_BUFFERING;
        notifyStateChanged();
        load = new Load(mediaSource.getUri(), mediaSource.getDataSourceFactory().createDataSource());
        Thread thread = new Thread(load, "ExoPlayer:Loader");
        thread.setDaemon(true);
        thread.start();
    }

    public void setWakeMode(int wakeMode) {
        // The stand-in holds no wake lock.
    }

    public void setVolume(float audioVolume) {
        // The stand-in outputs no sound.
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = getCurrentPosition();
        positionClockMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        notifyStateChanged();
        scheduleEndCheck();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        long position = Math.max(0, positionMs);
        if (durationMs != C.TIME_UNSET) {
            position = Math.min(position, durationMs);
        }
        this.positionMs = position;
        positionClockMs = SystemClock.elapsedRealtime();
        if (playbackState == STATE_ENDED && position < durationMs) {
            playbackState = STATE_READY;
            notifyStateChanged();
        }
        scheduleEndCheck();
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying()) {
            return positionMs;
        }
        long position = positionMs + (long) ((SystemClock.elapsedRealtime() - positionClockMs) * speed);
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        positionMs = getCurrentPosition();
        positionClockMs = SystemClock.elapsedRealtime();
        speed = playbackParameters.speed;
        scheduleEndCheck();
    }

    @Override
    public void stop() {
        cancelLoad();
        handler.removeCallbacks(endCheck);
        positionMs = getCurrentPosition();
        positionClockMs = SystemClock.elapsedRealtime();
        if (playbackState != STATE_IDLE) {
            playbackState = STATE_IDLE;
            notifyStateChanged();
        }
    }

    @Override
    public void release() {
        cancelLoad();
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        videoListeners.clear();
        setVideoSurfaceView(null);
    }

    private void cancelLoad() {
        if (load != null) {
            load.canceled = true;
            load = null;
        }
    }

    // Called on the main looper when the current load has read the whole media.
    private void onLoadCompleted(long bytesRead) {
        durationMs = bytesRead * 1000 / ASSUMED_BYTES_PER_SECOND;
        positionMs = Math.min(positionMs, durationMs);
        positionClockMs = SystemClock.elapsedRealtime();
        playbackState = STATE_READY;
        notifyStateChanged();
        scheduleEndCheck();
    }

    // Called on the main looper when the current load failed.
    private void onLoadFailed(IOException e) {
        playbackState = STATE_IDLE;
        ExoPlaybackException error = ExoPlaybackException.createForSource(e);
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
        notifyStateChanged();
    }

    private void scheduleEndCheck() {
        handler.removeCallbacks(endCheck);
        if (playbackState != STATE_READY || durationMs == C.TIME_UNSET) {
            return;
        }
        long remainingMs = durationMs - getCurrentPosition();
        if (remainingMs <= 0) {
            handler.post(endCheck);
        } else if (playWhenReady && speed > 0) {
            handler.postDelayed(endCheck, Math.max(1, (long) Math.ceil(remainingMs / speed)));
        }
    }

    private void checkEnded() {
        if (playbackState != STATE_READY) {
            return;
        }
        if (getCurrentPosition() >= durationMs) {
            positionMs = durationMs;
            positionClockMs = SystemClock.elapsedRealtime();
            playbackState = STATE_ENDED;
            notifyStateChanged();
        } else {
            scheduleEndCheck();
        }
    }

    private void notifyStateChanged() {
        final boolean playWhenReady = this.playWhenReady;
        final int playbackState = this.playbackState;
        handler.post(() -> {
            if (released) {
                return;
            }
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        });
    }

    // Reads the media to the end through the app's DataSource, off the main thread.
    private final class Load implements Runnable {

        private final Uri uri;
        private final DataSource dataSource;
        volatile boolean canceled;

        Load(Uri uri, DataSource dataSource) {
            this.uri = uri;
            this.dataSource = dataSource;
        }

        @Override
        public void run() {
            long bytesRead = 0;
            IOException failure = null;
            try {
                dataSource.open(new DataSpec(uri));
                byte[] buffer = new byte[16 * 1024];
                int read;
                while (!canceled && (read = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
                    bytesRead += read;
                }
            } catch (IOException e) {
                failure = e;
            } finally {
                try {
                    dataSource.close();
                } catch (IOException e) {
                    if (failure == null) {
                        failure = e;
                    }
                }
            }
            final long total = bytesRead;
            final IOException error = failure;
            handler.post(() -> {
                if (released || canceled || load != this) {
                    return;
                }
                load = null;
                if (error != null) {
                    onLoadFailed(error);
                } else {
                    onLoadCompleted(total);
                }
            });
        }
    }
}
