/*
 * Builds its whole view tree in code: a container holding a hidden overlay view, a translucent top
 * bar of title, page, URL and progress texts, and a rotate button that starts invisible. The
 * controller itself also starts invisible. show() marks it as showing, has the auto-hider reveal
 * the controls, refreshes the progress, queues one progress message and schedules hide() after the
 * timeout; hide() undoes these steps. Download progress arrives through setProgress and the
 * listener that bindDownload registers on the event bus, and updateControls folds the percentage
 * into the progress text. Static accessors return private fields to code outside the class.
 */
package com.opera.android.mediaplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opera.android.R;

import java.util.Timer;

import unnamed.BrightnessListener;
import unnamed.ControllerHandler;
import unnamed.ControlsAutoHider;
import unnamed.ControlsView;
import unnamed.Download;
import unnamed.DownloadEventListener;
import unnamed.DownloadStatus;
import unnamed.EventBus;
import unnamed.ScreenBrightnessController;
import unnamed.ValueListener;
import unnamed.ViewMode;

/**
 * The controls over a playing video: a bar with the title and the page address, shown for a
 * while after a tap and hidden again, a progress readout kept up to date while shown, and the
 * state of the video's download. Messages of its handler: 1 show, 2 update the progress,
 * 3 check whether playback moved so the controls may hide.
 */
public class VideoController extends FrameLayout implements BrightnessListener {
    /** Told when the video's download has finished. */
    public interface DownloadListener {
        void onFinished(Download download);
    }

    /**
     * How long, in ms, the controls stay visible after show() before hide() runs.
     */
    private static final int DEFAULT_TIMEOUT_MS = 3000;

    public final int controlsMode;
    /**
     * Starts equal to controlsMode, but unlike that final field it can be reassigned later.
     */
    public int layoutMode;
    public MediaController.MediaPlayerControl player;
    public Download download;
    public DownloadStatus downloadState;
    public DownloadListener downloadCallback;
    public View audioArtView;
    public View rotateButton;
    public View overlay;
    public ControlsView controlsView;
    public ScreenBrightnessController brightnessController;
    public ValueListener closeListener;
    public boolean showing;
    public Timer progressTimer = new Timer();
    private final ControllerHandler handler = new ControllerHandler(this);
    private final ControlsAutoHider autoHider = new ControlsAutoHider(this, (byte) 0);
    private final DownloadEventListener downloadEvents = new DownloadEventListener(this, (byte) 0);
    /**
     * A single stored Runnable, so that removeCallbacks can cancel exactly the hide that
     * postDelayed queued.
     */
    private final Runnable hideRunnable = this::hide;
    private final View controls;
    private final TextView progressView;
    private int viewMode;
    private boolean dragging;
    private int playbackState;
    /**
     * The last percentage passed to setProgress; while it is 0, no download marker is added to the
     * progress text.
     */
    private int downloadProgress;

    public VideoController(Context context, int controlsMode) {
        super(context);
        this.controlsMode = controlsMode;
        this.layoutMode = controlsMode;

        FrameLayout container = new FrameLayout(context);
        container.setId(R.id.video_container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        overlay = new View(context);
        overlay.setVisibility(GONE);
        container.addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(0x99000000);
        controls = bar;
        container.addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        TextView titleView = text(context, R.id.video_title_view);
        bar.addView(titleView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        TextView title = text(context, R.id.video_title);
        // The texts are stacked by BELOW rules that name the ids set in text(), so each view's id
        // must exist before a later view refers to it.
        bar.addView(title, belowOf(R.id.video_title_view));
        TextView urlTitle = text(context, R.id.video_url_title);
        bar.addView(urlTitle, belowOf(R.id.video_title));
        // The progress text has no resource id, so it gets a generated one; no rule in this class
        // refers to it.
        progressView = text(context, View.generateViewId());
        RelativeLayout.LayoutParams progressParams = belowOf(R.id.video_url_title);
        bar.addView(progressView, progressParams);

        ImageView rotate = new ImageView(context);
        rotate.setImageResource(android.R.drawable.ic_menu_rotate);
        rotate.setVisibility(INVISIBLE);
        rotateButton = rotate;
        container.addView(rotate, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        setVisibility(INVISIBLE);
    }

    private static TextView text(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextColor(Color.WHITE);
        return view;
    }

    private static RelativeLayout.LayoutParams belowOf(int id) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, id);
        return params;
    }

    public static boolean supportsImmersiveMode() {
        // Immersive full-screen mode is available from KitKat (API 19) on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static View getControlsView(VideoController controller) {
        return controller.controls;
    }

    public static Handler getMessageHandler(VideoController controller) {
        return controller.handler;
    }

    public static Download getDownload(VideoController controller) {
        return controller.download;
    }

    public static MediaController.MediaPlayerControl getPlayerControl(VideoController controller) {
        return controller.player;
    }

    public static ControlsAutoHider getAutoHider(VideoController controller) {
        return controller.autoHider;
    }

    public static boolean isDragging(VideoController controller) {
        return controller.dragging;
    }

    public static boolean isShowing(VideoController controller) {
        return controller.showing;
    }

    /** 0 while playback runs or is paused, 1 once it has ended. */
    public static int getPlaybackState(VideoController controller) {
        return controller.playbackState;
    }

    public static int getViewMode(VideoController controller) {
        return controller.viewMode;
    }

    /** Shows the position and length of the video; returns the position in ms. */
    public static int updateProgress(VideoController controller) {
        MediaController.MediaPlayerControl player = controller.player;
        // While the user drags, or when there is no player, the readout is left unchanged and 0 is
        // returned instead of a position.
        if (player == null || controller.dragging) {
            return 0;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        // Playback counts as ended only when the duration is known and positive; e.g. 90000 of
        // 90000 ms gives 1, while a duration of 0 or -1 always gives 0.
        controller.playbackState = duration > 0 && position >= duration ? 1 : 0;
        controller.progressView.setText(formatTime(position) + " / " + formatTime(duration));
        return position;
    }

    /** Shows whether the video plays and how far its download is. */
    public static void updateControls(VideoController controller) {
        // The play state goes into the content description, which accessibility services read, and
        // not into the visible text.
        controller.progressView.setContentDescription(controller.player != null && controller.player.isPlaying()
                ? "playing" : "paused");
        String shown = controller.progressView.getText().toString();
        // Cuts off any download suffix that an earlier call appended, so repeated calls replace
        // the percentage instead of stacking it; e.g. "0:05 / 1:30" plus the arrow and 40% is cut
        // back to "0:05 / 1:30" before the new percentage is appended.
        int cut = shown.indexOf("  \u2193");
        if (cut >= 0) {
            controller.progressView.setText(shown.substring(0, cut));
        }
        // No suffix is added without a bound download, or before any percentage above 0 has
        // arrived.
        if (controller.download != null && controller.downloadProgress > 0) {
            controller.progressView.append("  \u2193" + controller.downloadProgress + "%");
        }
    }

    /** Reads the state of the video's download again. */
    public static void updateDownloadState(VideoController controller) {
        if (controller.download != null) {
            // Only the state is read here; the controls are redrawn even when there is no
            // download.
            controller.downloadState = controller.download.getState();
        }
        updateControls(controller);
    }

    private static String formatTime(int ms) {
        // Negative times show as 0:00; e.g. 65000 ms gives 65 s, shown as 1:05, and minutes are
        // never carried over into hours.
        int seconds = Math.max(0, ms) / 1000;
        return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public void show() {
        show(DEFAULT_TIMEOUT_MS);
    }

    /** Shows the controls; they hide again after the timeout unless it is 0. */
    public void show(int timeoutMs) {
        showing = true;
        setVisibility(VISIBLE);
        autoHider.showControls(true);
        updateProgress(this);
        // Drops any queued progress message before sending a new one, so repeated show() calls
        // never leave more than one progress message queued from here.
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);
        // Each show restarts the timeout; with timeoutMs 0 nothing is scheduled, and the controls
        // stay until hide() is called.
        removeCallbacks(hideRunnable);
        if (timeoutMs > 0) {
            postDelayed(hideRunnable, timeoutMs);
        }
    }

    public void hide() {
        showing = false;
        removeCallbacks(hideRunnable);
        autoHider.showControls(false);
        // Only progress messages stop here; message 3 and the download listener are left for
        // stopProgressUpdates.
        handler.removeMessages(2);
    }

    /** Follows the video's download while it runs. */
    public void bindDownload() {
        if (download != null) {
            // Without a download nothing is registered and no state is read.
            EventBus.register(downloadEvents);
            updateDownloadState(this);
        }
    }

    /** The download has reached the given percentage. */
    public void setProgress(int percent) {
        // The value is only stored; the text shows it on the next call to updateControls or
        // updateDownloadState.
        downloadProgress = percent;
    }

    public void stopProgressUpdates() {
        handler.removeMessages(2);
        handler.removeMessages(3);
        // Pairs with bindDownload: after this call the event bus no longer delivers download
        // events to this controller.
        EventBus.unregister(downloadEvents);
    }

    /** Starts from the shown state once the brightness and controls views are set. */
    public void bindControllers() {
        autoHider.setHiddenTemporarily(false);
    }

    public void setOrientation(int orientation) {
        viewMode = orientation == Configuration.ORIENTATION_LANDSCAPE ? ViewMode.FULLSCREEN : ViewMode.DEFAULT;
        // The video title is shown only in landscape, which is full-screen mode.
        findViewById(R.id.video_title).setVisibility(viewMode == ViewMode.FULLSCREEN ? VISIBLE : GONE);
    }

    /** Prepares the controls before they are first shown in their window. */
    public void prepareForDisplay() {
        // Stays disabled until something else enables it; the progress text is filled in and a
        // layout is requested before the first display.
        setEnabled(false);
        updateProgress(this);
        requestLayout();
    }

    @Override
    public void onBrightnessChanged(float brightness) {
        // Any brightness change reveals the controls for the default time.
        show(DEFAULT_TIMEOUT_MS);
    }
}
