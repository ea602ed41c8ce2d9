/*
 * Full-screen player screen for one VideoPlaybackController: a SurfaceView shows the video and a
 * VideoController overlay, added as its own window, carries the controls. onCreate and
 * onCreateView build the helpers and wire surface, size, completion and ready listeners into the
 * shared player session. onResume installs PlaybackCallbacks and resolves the media type, which
 * ends in setUpControls when the session resumes or stopPlayback when it finishes. onPause saves
 * the position, pauses and undoes orientation, brightness and observer changes; onDestroyView
 * removes the overlay, restores the system bars and saves the controls mode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.mediaplayer.VideoController;

import java.net.URL;

@SuppressLint({"ValidFragment"})
public class VideoFragment extends BaseFragment implements MediaPlayer.OnCompletionListener, PlaybackStateListener, VideoReadyListener {
    private static final String TAG = VideoFragment.class.getSimpleName();
    // Auto-hide delay passed to show(): 3000 for video types and 0 for audio-only, set in
    // setUpControls.
    int controlsTimeout;
    ControlsView controlsView;
    public SystemBarsHelper host;
    public VideoPlaybackController playbackController;
    private PendingTask pendingTask;
    // Anything other than ScreenState.NORMAL makes onDestroyView reset the container and restore
    // the system bars.
    public int state;
    // Set when focus loss paused active playback, so the saved position is restored once focus
    // returns.
    private boolean wasPlaying;
    View rootView;
    VideoSurfaceCallback surfaceCallback;
    public VideoController videoController;
    private VideoLayoutAdjuster videoLayoutAdjuster;
    ScreenBrightnessController brightnessController;
    ContentObserver rotationObserver;
    // Pairs addView in showControls with removeView in onDestroyView, so the overlay is added at
    // most once.
    private boolean addedToWindow;
    private WindowManager windowManager;
    private PlaybackReporter reporter;

    public VideoFragment(VideoPlaybackController playbackController) {
        this.playbackController = playbackController;
    }

    // Can be called twice: after the first call the adjuster is null and nothing happens.
    private void detachSizeListener() {
        if (this.videoLayoutAdjuster != null) {
            this.playbackController.setSizeListener(null);
            this.videoLayoutAdjuster = null;
        }
    }

    // Order matters: the position is read for the report before release(), and the size listener
    // is cleared before the player is released. completed is true only when called from
    // onCompletion.
    final void stopPlayback(boolean completed) {
        if (this.videoController != null) {
            this.videoController.hide();
        }
        if (this.reporter != null) {
            this.reporter.report(this.playbackController.player.getPosition(), completed, this.playbackController.source.download);
        }
        detachSizeListener();
        this.playbackController.release();
        dismiss();
    }

    private void setUpControls() {
        // The orientation saved here is what onPause puts back.
        ServiceLocator.getSharedPreferences(PrefFiles.SESSION_RESTORE).edit()
                .putInt("VIDEO_LAST_ORIENTATION", getActivity().getRequestedOrientation()).apply();
        // Registered on each setup and unregistered in onPause.
        getContext().getContentResolver()
                .registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), true, this.rotationObserver);
        Download download = this.playbackController.source.download;
        // A download is bound to the controller; without one, the title is taken from the URL.
        if (download != null) {
            VideoController videoController = this.videoController;
            videoController.download = download;
            videoController.bindDownload();
        } else {
            VideoController videoController = this.videoController;
            URL toUrl = UrlUtils.toUrl(this.playbackController.source.getUrl());
            if (toUrl != null) {
                // Title is the file name from the URL path, else the host.
                boolean titleSet = false;
                String path = toUrl.getPath();
                if (!TextUtils.isEmpty(path)) {
                    // 47 is '/' and 46 is '.'. Example: path "/media/clip.mp4" gives nameStart 7
                    // and nameEnd 11, title "clip"; for "/v1.2/stream" the last dot precedes the
                    // name, so nameEnd becomes the length and the title is "stream".
                    int nameStart = path.lastIndexOf(47) + 1;
                    int nameEnd = path.lastIndexOf(46);
                    if (nameEnd < nameStart) {
                        nameEnd = path.length();
                    }
                    // An empty name, as for the path "/", leaves titleSet false and falls back to
                    // the host.
                    if (nameStart < nameEnd) {
                        ((TextView) videoController.findViewById(R.id.video_url_title)).setText(path.substring(nameStart, nameEnd));
                        titleSet = true;
                    }
                }
                if (!titleSet) {
                    String urlHost = toUrl.getHost();
                    if (!TextUtils.isEmpty(urlHost)) {
                        ((TextView) videoController.findViewById(R.id.video_url_title)).setText(urlHost);
                    }
                }
            }
        }
        VideoPlaybackController videoPlaybackController = this.playbackController;
        // A media type matching neither branch keeps the previous timeout and art visibility.
        if (videoPlaybackController.mediaType == ThemeConfig.VIDEO || videoPlaybackController.mediaType == ThemeConfig.VIDEO_STREAM) {
            this.rootView.findViewById(R.id.video_audio_art).setVisibility(View.GONE);
            this.controlsTimeout = 3000;
        } else if (this.playbackController.isAudioOnly()) {
            View findViewById = this.rootView.findViewById(R.id.video_audio_art);
            findViewById.setVisibility(View.VISIBLE);
            this.controlsTimeout = 0;
            // The art view is handed to the controller only in the audio-only case.
            this.videoController.audioArtView = findViewById;
        }
        this.videoController.show(3000);
        updateRotationControls();
        VideoController videoController = this.videoController;
        ScreenBrightnessController screenBrightnessController = this.brightnessController;
        ControlsView controlsView = this.controlsView;
        videoController.brightnessController = screenBrightnessController;
        videoController.controlsView = controlsView;
        // The brightness and controls views are assigned before bindControllers() is called.
        videoController.bindControllers();
        this.controlsView.attach(this.videoController);
        // Registers brightness observers; onPause removes them with setListener(null).
        this.brightnessController.setListener(this.videoController);
    }

    private void updateRotationControls() {
        // A setting other than 1 means auto-rotate is off: the rotate button shows only in the
        // DEFAULT layout mode and the title loses its right margin.
        if (Settings.System.getInt(getContext().getContentResolver(), "accelerometer_rotation", 0) != 1) {
            VideoController videoController = this.videoController;
            if (videoController.layoutMode == ControlsMode.DEFAULT) {
                if (videoController.rotateButton != null) {
                    videoController.rotateButton.setVisibility(View.VISIBLE);
                }
                TextView titleView = (TextView) videoController.findViewById(R.id.video_title_view);
                if (titleView != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                    layoutParams.rightMargin = 0;
                    titleView.setLayoutParams(layoutParams);
                }
            }
        } else {
            // With auto-rotate on, the controls follow the current orientation and the rotate
            // button is hidden but keeps its space, while the title gets the controls margin.
            this.videoController.setOrientation(getResources().getConfiguration().orientation);
            VideoController videoController = this.videoController;
            if (videoController.rotateButton != null) {
                videoController.rotateButton.setVisibility(View.INVISIBLE);
            }
            TextView titleView = (TextView) videoController.findViewById(R.id.video_title_view);
            if (titleView != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                layoutParams.rightMargin = (int) videoController.getResources().getDimension(R.dimen.video_controls_margin);
                titleView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        boolean enabled = true;
        // PENDING and GAINED both restore a position saved by a focus loss, but only GAINED leaves
        // the controls enabled.
        if (state == PlayerFocus.PENDING || state == PlayerFocus.GAINED) {
            if (state != PlayerFocus.GAINED) {
                enabled = false;
            }
            if (this.wasPlaying) {
                // The position is only restored if the player is prepared; wasPlaying is cleared
                // either way.
                if (this.playbackController.player.isPrepared()) {
                    this.playbackController.restorePosition();
                }
                this.wasPlaying = false;
            }
        } else if (state == PlayerFocus.LOST) {
            // Pauses only if the controller's player reports playing, and remembers it so the next
            // gain restores the position.
            if (this.videoController.player.isPlaying()) {
                this.playbackController.player.setPaused(true);
                this.wasPlaying = true;
            }
            enabled = false;
        } else {
            // Any other state changes nothing, not even the controls.
            return;
        }
        this.controlsView.setControlsEnabled(enabled);
    }

    @Override
    public final void dismissDialog(FragmentManager dialog) {
        dialog.popBackStack();
    }

    @Override
    public final void onDismissRequested(boolean byBackKey) {
        stopPlayback(false);
    }

    @Override
    public final void onVideoReady(boolean isAudio) {
        // Audio case only, and only while a surface callback exists; video goes through
        // onVideoStarted.
        if (isAudio && this.surfaceCallback != null) {
            SurfaceView surfaceView = this.surfaceCallback.surfaceView;
            this.rootView.findViewById(R.id.video_surface_background).setVisibility(View.GONE);
            VideoPlaybackController playbackController = this.playbackController;
            VideoController videoController = this.videoController;
            // The player session gets the controller, and the surface is made transparent (color
            // 0) with the controls disabled.
            playbackController.player.controller = videoController;
            surfaceView.setBackgroundColor(0);
            this.controlsView.setControlsEnabled(false);
            this.playbackController.restorePosition();
            showControls();
        }
    }

    /** Shows the controls as a window overlay over the surface. */
    private void showControls() {
        if (!this.addedToWindow) {
            // Not focusable and not touch modal, so touches outside the overlay reach the windows
            // behind it.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.format = PixelFormat.TRANSLUCENT;
            this.windowManager.addView(this.videoController, params);
            if (VideoController.supportsImmersiveMode()) {
                this.videoController.setSystemUiVisibility(1540);
            }
            this.addedToWindow = true;
        }
        // prepareForDisplay runs every time, even when the overlay was already added; enabling and
        // showing are done in the posted task.
        this.videoController.prepareForDisplay();
        ThreadChecker.post(new Runnable() {
            @Override
            public final void run() {
                VideoFragment.this.videoController.setEnabled(true);
                VideoFragment.this.videoController.show(VideoFragment.this.controlsTimeout);
            }
        });
    }

    /**
     * The video case, while a surface exists: the background over the surface goes, so the video
     * shows, and the controls show over it in a window of their own.
     */
    @Override
    public final void onVideoStarted() {
        if (this.surfaceCallback != null) {
            this.rootView.findViewById(R.id.video_surface_background).setVisibility(View.GONE);
            this.playbackController.restorePosition();
            showControls();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        BrowserActivity activity = (BrowserActivity) context;
        this.host = activity.systemBarsHelper;
        this.playbackController.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Depends on the inherited attached flag; the stop is reported as completed.
        if (!this.attached) {
            stopPlayback(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        boolean portrait = true;
        super.onConfigurationChanged(newConfig);
        this.videoController.setOrientation(newConfig.orientation);
        // Relayout only after the first video size arrived; the flag passed is true only when the
        // new orientation is 1, Configuration.ORIENTATION_PORTRAIT.
        if (this.videoLayoutAdjuster != null && this.videoLayoutAdjuster.sizeKnown) {
            VideoLayoutAdjuster videoLayoutAdjuster = this.videoLayoutAdjuster;
            if (newConfig.orientation != 1) {
                portrait = false;
            }
            videoLayoutAdjuster.layoutVideo(portrait);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These helpers need only the context and window, so they exist before onCreateView builds
        // the views.
        this.controlsView = new ControlsView(getContext());
        this.brightnessController = new ScreenBrightnessController(getActivity().getWindow());
        this.windowManager = (WindowManager) getContext().getSystemService("window");
        // Any change to the auto-rotate setting updates the rotate button and title margin.
        this.rotationObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                updateRotationControls();
            }
        };
        // If playback already completed, setCompletionListener calls onCompletion at once.
        this.playbackController.setCompletionListener(this);
        this.playbackController.player.readyListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = inflater.inflate(getResources().getLayout(R.layout.video_fragment), container, false);
        SurfaceView videoContainer = (SurfaceView) this.rootView.findViewById(R.id.video_surface);
        // On creation the display is attached unless the player is released or already attached;
        // on destruction it is detached unless released.
        this.surfaceCallback = new VideoSurfaceCallback(videoContainer, new ValueListener<Boolean>() {
            @Override
            public final void accept(Boolean ready) {
                if (ready) {
                    VideoPlaybackController playbackController = VideoFragment.this.playbackController;
                    SurfaceHolder holder = VideoFragment.this.surfaceCallback.holder;
                    PlayerSession player = playbackController.player;
                    if (player.state != PlayerState.RELEASED && !player.surfaceAttached) {
                        player.mediaPlayer.setDisplay(holder);
                        player.setSurfaceAttached(true);
                    }
                } else {
                    PlayerSession player = VideoFragment.this.playbackController.player;
                    if (player.state != PlayerState.RELEASED) {
                        player.mediaPlayer.setDisplay(null);
                        player.setSurfaceAttached(false);
                    }
                }
            }
        });
        // The adjuster receives the video size from the player; detachSizeListener clears it
        // again.
        this.videoLayoutAdjuster = new VideoLayoutAdjuster(this.rootView, this.surfaceCallback);
        this.playbackController.setSizeListener(this.videoLayoutAdjuster);
        // The saved int is an index into ControlsMode.getValues(); onDestroyView stores
        // controlsMode - 1 and the default is DEFAULT - 1. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        int controlsMode = ControlsMode.getValues()[ServiceLocator.getSharedPreferences(PrefFiles.SESSION_RESTORE)
                .getInt("CONTROLS_MODE", ControlsMode.DEFAULT - 1)];
        this.videoController = new VideoController(getContext(), controlsMode);
        this.videoController.player = this.playbackController.player.videoSurface;
        // The close control ends playback as not completed.
        this.videoController.closeListener = new ValueListener() {
            @Override
            public final void accept(Object value) {
                VideoFragment.this.stopPlayback(false);
            }
        };
        // A tap on the root view toggles the controls, with clicks throttled.
        this.rootView.setOnClickListener(new ClickThrottle() {
            @Override
            public final void onThrottledClick(View v) {
                if (VideoFragment.this.videoController.showing) {
                    VideoFragment.this.videoController.hide();
                } else {
                    VideoFragment.this.videoController.show(VideoFragment.this.controlsTimeout);
                }
            }
        });
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // Cleared before release so the fragment no longer receives completion callbacks;
        // release() does nothing if stopPlayback already released the player.
        this.playbackController.setCompletionListener(null);
        this.playbackController.release();
        if (this.pendingTask != null) {
            PendingTask pendingTask = this.pendingTask;
            if (pendingTask != null) {
                pendingTask.cancel();
            }
            this.pendingTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The overlay lives in its own window, outside the fragment's views, so it is removed here
        // explicitly.
        if (this.addedToWindow) {
            this.windowManager.removeView(this.videoController);
            this.addedToWindow = false;
        }
        VideoController videoController = this.videoController;
        if (videoController.download != null) {
            // A finished download goes to the download callback; an unfinished one is marked
            // needsSetup and its progress reset to 0. Both stop the progress updates and timer.
            if (DownloadStates.isComplete(videoController.downloadState)) {
                videoController.downloadCallback.onFinished(videoController.download);
            } else {
                videoController.download.needsSetup = true;
                videoController.setProgress(0);
            }
            videoController.stopProgressUpdates();
            videoController.progressTimer.cancel();
            videoController.downloadState = null;
        }
        if (this.surfaceCallback != null) {
            VideoSurfaceCallback surfaceCallback = this.surfaceCallback;
            // The surface is hidden and the callback removed, so no more surface events reach the
            // player.
            surfaceCallback.surfaceView.setVisibility(View.GONE);
            surfaceCallback.holder.removeCallback(surfaceCallback);
            this.surfaceCallback = null;
        }
        detachSizeListener();
        // Leaving any non-NORMAL state restores the system bars through the host; without
        // immersive mode the container is first reset to fill its parent.
        if (this.state != ScreenState.NORMAL) {
            if (!VideoController.supportsImmersiveMode()) {
                ((FrameLayout) this.videoController.findViewById(R.id.video_container)).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
            this.state = ScreenState.NORMAL;
            this.host.restore();
        }
        super.onDestroyView();
        // Stored as controlsMode - 1, the index form that onCreateView reads back.
        ServiceLocator.getSharedPreferences(PrefFiles.SESSION_RESTORE).edit().putInt("CONTROLS_MODE", this.videoController.controlsMode - 1).apply();
    }

    @Override
    public void onDetach() {
        this.playbackController.activity = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without callbacks, a type resolved while paused cannot start or stop the UI; clearing
        // isPaused makes a pending DeferredResume do nothing.
        this.playbackController.callbacks = null;
        VideoPlaybackController videoPlaybackController = this.playbackController;
        videoPlaybackController.resumeTask.isPaused = false;
        PlayerSession player = videoPlaybackController.player;
        // The position is saved for restorePosition() and the player paused, only if it is
        // prepared.
        if (player.isPrepared()) {
            player.savedPosition = player.mediaPlayer.getCurrentPosition();
            player.setPaused(true);
        }
        getContext().getContentResolver().unregisterContentObserver(this.rotationObserver);
        // Puts back the orientation saved in setUpControls, or keeps the current one if none was
        // saved.
        int restoredOrientation = ServiceLocator.getSharedPreferences(PrefFiles.SESSION_RESTORE).getInt("VIDEO_LAST_ORIENTATION", getActivity().getRequestedOrientation());
        getActivity().setRequestedOrientation(restoredOrientation);
        // -1 lets the window follow the system brightness again.
        this.brightnessController.setWindowBrightness(-1.0f);
        this.controlsView.attach(null);
        this.brightnessController.setListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // New callbacks on each resume; both act only while the inherited attached flag is false.
        this.playbackController.callbacks = new PlaybackCallbacks() {
            @Override
            public final void onSessionFinished() {
                if (!VideoFragment.this.attached) {
                    VideoFragment.this.stopPlayback(false);
                    VideoFragment.this.playbackController.showMessage(false);
                }
            }

            @Override
            public final void onSessionResumed() {
                if (!VideoFragment.this.attached) {
                    VideoFragment.this.setUpControls();
                }
            }
        };
        VideoPlaybackController videoPlaybackController = this.playbackController;
        // Type known already: only the controls are set up again through onSessionResumed.
        if (videoPlaybackController.mediaType != ThemeConfig.NONE) {
            videoPlaybackController.onResumeRequested();
        } else {
            ThemeConfig sourceType = videoPlaybackController.source.getType();
            // The source reports a type: set it and play, falling back to finishing if preparing
            // fails.
            if (sourceType != ThemeConfig.NONE) {
                videoPlaybackController.setMediaTypeAndPlay(sourceType);
            } else {
                Download download = videoPlaybackController.source.download;
                if (download == null) {
                    // No type and no download: nothing can resolve the type, so the session
                    // finishes and a message is shown.
                    videoPlaybackController.onPauseRequested();
                } else {
                    // Type is unknown until the download reports it.
                    DeferredResume resumeTask = videoPlaybackController.resumeTask;
                    // isPaused stops a second deferral while one is waiting; if the download does
                    // not defer, the task runs at once.
                    if (!resumeTask.isPaused) {
                        resumeTask.isPaused = true;
                        if (!download.defer(resumeTask)) {
                            resumeTask.run();
                        }
                    }
                }
            }
        }
    }
}
