/*
 * Streams an audio url read from ClsSharedPreference through a MediaPlayer that prepares
 * asynchronously. onPrepared sets the prepared flag, sizes the seek bar to the clip's length in
 * milliseconds and starts playback. While the clip plays, a main-looper Handler reposts
 * updateProgress every 500 ms to move the seek bar and the time text. Play/pause taps and user
 * seeks do nothing until prepared is true. Completion rewinds to the start and stops the updates,
 * an error clears prepared, and onDestroy removes the pending update before releasing the player.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Plays the voice comment whose url Adapter_Comment stored with setLinkVoiceComment (the adapter
 * has already stopped PlayerService). A play/pause button, a seek bar and the time; playback ends
 * with the screen.
 */
public class Dialog_Play_Voice extends AppCompatActivity {

    /**
     * Milliseconds between two progress refreshes while the clip plays.
     */
    private static final long PROGRESS_DELAY = 500;

    public ClsSharedPreference sharedPreference;
    public MediaPlayer mediaPlayer;
    /**
     * Set only in onPrepared and cleared in onError; the click, seek and progress code check it so
     * they never act on a player that is still preparing or has failed.
     */
    public boolean prepared = false;
    public ImageView ivPlay;
    public SeekBar sbVoice;
    public TextView tvTime;
    /**
     * Bound to the main looper so updateProgress runs on the UI thread and may touch the views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reschedules itself only while the player is playing, so a pause or completion ends the loop
     * on its own; each new start posts it again.
     */
    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            showProgress();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.postDelayed(this, PROGRESS_DELAY);
            }
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // Lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_voice);
        // Full width, height fitted to the content, so the activity sits on screen like a dialog.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sharedPreference = new ClsSharedPreference(this);
        ivPlay = findViewById(R.id.iv_voice_play);
        sbVoice = findViewById(R.id.sb_voice);
        tvTime = findViewById(R.id.tv_voice_time);

        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before onPrepared, or after an error, are ignored.
                if (!prepared) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                    // The loop stopped when playback paused, so it must be posted again here.
                    handler.post(updateProgress);
                }
                showPlayIcon();
            }
        });
        sbVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress in showProgress also fires this callback; without the fromUser check
                // every refresh would seek the player to where it already is.
                if (fromUser && prepared) {
                    mediaPlayer.seekTo(progress);
                    showProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mediaPlayer = new MediaPlayer();
        // Marks the stream as speech played through the media audio usage.
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // The seek bar works in milliseconds: a 95000 ms clip gives max 95000, so progress
                // can go straight to seekTo.
                sbVoice.setMax(mp.getDuration());
                mp.start();
                showPlayIcon();
                handler.post(updateProgress);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stops the loop, then seekTo(0) followed by showProgress shows 00:00 against the
                // full length.
                handler.removeCallbacks(updateProgress);
                mp.seekTo(0);
                showProgress();
                showPlayIcon();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                handler.removeCallbacks(updateProgress);
                showPlayIcon();
                Toast.makeText(Dialog_Play_Voice.this, "اشکال در پخش فایل", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            // A url that makes setDataSource throw lands in the catch, which shows a toast and
            // closes the screen.
            mediaPlayer.setDataSource(sharedPreference.getLinkVoiceComment());
            // Returns at once; onPrepared or onError is called later.
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, "اشکال در پخش فایل", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void showPlayIcon() {
        // The pause icon appears only when the player is prepared and playing; every other state
        // shows play.
        ivPlay.setImageResource(prepared && mediaPlayer.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void showProgress() {
        if (!prepared) {
            return;
        }
        // Example: position 75300 ms gives 1 minute and 75 % 60 = 15 seconds, "01:15"; with a
        // duration of 185000 the text is "01:15 / 03:05". Locale.US keeps Western digits.
        int position = mediaPlayer.getCurrentPosition();
        sbVoice.setProgress(position);
        tvTime.setText(String.format(Locale.US, "%02d:%02d / %02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(position), TimeUnit.MILLISECONDS.toSeconds(position) % 60,
                TimeUnit.MILLISECONDS.toMinutes(mediaPlayer.getDuration()), TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getDuration()) % 60));
    }

    @Override
    public void onDestroy() {
        // The callback is removed first so a queued update cannot reach a released player.
        handler.removeCallbacks(updateProgress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
