package garvidor.companyapp.training.Component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import garvidor.companyapp.training.R;

/**
 * The video player's view. It holds the views its layout declares inside it, among them the
 * controller (id exo_controller), and shows or hides the controller the way the player screen
 * sets it: shown when a player is attached (auto show), toggled by a touch, hidden for good when
 * the controller is turned off. Under the views of its layout lies the surface the attached player
 * draws the video on. The resize mode is only kept, not applied to the surface.
 */
public class ZoomableExoPlayerView extends FrameLayout {

    public SimpleExoPlayer player;
    public int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    public boolean useController = true;
    public boolean controllerHideOnTouch = true;
    public boolean controllerAutoShow = true;
    public SurfaceView surfaceView;

    public ZoomableExoPlayerView(Context context) {
        super(context);
        addSurface(context);
    }

    public ZoomableExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addSurface(context);
    }

    private void addSurface(Context context) {
        surfaceView = new SurfaceView(context);
        // Index 0 keeps the surface under every other child, so the controller is drawn over the
        // video.
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(SimpleExoPlayer player) {
        // The previous player is detached from the surface so two players never draw on it.
        if (this.player != null) {
            this.player.setVideoSurfaceView(null);
        }
        this.player = player;
        if (player != null) {
            player.setVideoSurfaceView(surfaceView);
        }
        // Auto show happens only when a player is attached. Passing null leaves the controller as
        // it is.
        if (player != null && useController && controllerAutoShow) {
            setControllerVisible(true);
        }
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        // Turning the controller back on does not show it. That waits for a touch or the next
        // setPlayer.
        if (!useController) {
            setControllerVisible(false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches reach the views behind when there is no player or no
        // controller.
        if (!useController || player == null) {
            return false;
        }
        // Only the release toggles the controller. Returning true for ACTION_DOWN is what brings
        // the rest of the gesture here.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The layout must hold a view with id exo_controller, or this lookup returns null.
            boolean shown = findViewById(R.id.exo_controller).getVisibility() == View.VISIBLE;
            if (!shown) {
                setControllerVisible(true);
            } else if (controllerHideOnTouch) {
                setControllerVisible(false);
            }
        }
        return true;
    }

    private void setControllerVisible(boolean visible) {
        findViewById(R.id.exo_controller).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
