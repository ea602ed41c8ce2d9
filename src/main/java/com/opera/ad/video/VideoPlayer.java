package com.opera.ad.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.opera.ad.view.VideoTextureView;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdEventListener;
import unnamed.AdIcon;
import unnamed.AndroidMediaPlayer;
import unnamed.BufferingHandler;
import unnamed.CompletionHandler;
import unnamed.BannerListener;
import unnamed.DeviceInfo;
import unnamed.ErrorHandler;
import unnamed.ErrorListener;
import unnamed.EventTracker;
import unnamed.FullscreenClickListener;
import unnamed.InfoHandler;
import unnamed.InterstitialListener;
import unnamed.MuteClickListener;
import unnamed.NativeListener;
import unnamed.PlayerError;
import unnamed.PreparedStartListener;
import unnamed.ProgressTimerTask;
import unnamed.SessionListener;
import unnamed.TextCallback;
import unnamed.VideoEventListener;
import unnamed.VideoListener;
import unnamed.VideoSizeChangeHandler;
import unnamed.WebViewUtils;

/**
 * Video view that owns a media player, a texture surface and the mute and full-screen buttons;
 * state lives in currentState and screenMode as plain ints, so every check below compares against
 * those numbers.
 */
public class VideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    // 0 idle, 1 preparing, 3 and 5 playing, 4 and 6 paused, 7 completed, -1 error
    public int currentState = 0;
    // 10 inline, 11 full screen, 12 container shown outside this view
    public int screenMode = 10;
    /**
     * Only overwritten when opening the media fails or through setErrorCode, so it can still read
     * UndefinedError after other failures.
     */
    public PlayerError errorCode = PlayerError.UndefinedError;
    public Context context;
    public String videoUrl;
    public AudioManager audioManager;
    public VideoEventListener playerListener;
    public EventTracker eventListener;
    public FrameLayout container;
    /**
     * Volume is kept in 0..1 and reapplied on each initialize, so a value set before the player
     * exists is not lost.
     */
    private float volume = 0;
    private ImageButton muteButton;
    public ImageButton closeButton;
    public ImageButton fullScreenButton;
    public int savedOrientation;
    private int savedFlags;
    private long startPosition;
    private boolean wasPlaying;
    private boolean controlsVisible = true;
    private VideoTextureView textureView;
    private AdEventListener mediaPlayer;
    private Timer progressTimer;
    private TimerTask progressTask;
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    private boolean firstQuartileSent;
    private boolean midpointSent;
    private boolean thirdQuartileSent;

    /**
     * Listeners are created once per view and handed to every media player that openMedia
     * configures, so they must not hold per-session state.
     */
    private InterstitialListener preparedListener = new PreparedStartListener(this);
    private ErrorListener sizeChangedListener = new VideoSizeChangeHandler(this);
    private SessionListener bufferUpdateListener = new BufferingHandler(this);
    private BannerListener completionListener = new CompletionHandler(this);
    private VideoListener errorListener = new ErrorHandler(this);
    private NativeListener seekCompleteListener = new InfoHandler(this);

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // All visible content goes into this inner container so it can be moved into the activity
        // content view for full screen and moved back here afterwards.
        container = new FrameLayout(this.context);
        container.setBackgroundColor(0xffd7d8db);
        LayoutParams vlp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(container, vlp);
    }

    /**
     * Static accessors let the listener and task classes read and write private fields; each
     * setter returns the value it stored.
     */
    public static int setCurrentState(VideoPlayer player, int state) {
        player.currentState = state;
        return state;
    }

    public static PlayerError setErrorCode(VideoPlayer player, PlayerError code) {
        player.errorCode = code;
        return code;
    }

    public static EventTracker getEventTracker(VideoPlayer player) {
        return player.eventListener;
    }

    public static boolean setControlsVisible(VideoPlayer player, boolean visible) {
        player.controlsVisible = visible;
        return visible;
    }

    public static int setSavedFlags(VideoPlayer player, int flags) {
        player.savedFlags = flags;
        return flags;
    }

    public static boolean getWasPlaying(VideoPlayer player) {
        return player.wasPlaying;
    }

    public static Context getPlayerContext(VideoPlayer player) {
        return player.context;
    }

    public static String getVideoUrl(VideoPlayer player) {
        return player.videoUrl;
    }

    public static long getStartPosition(VideoPlayer player) {
        return player.startPosition;
    }

    public static void scheduleProgress(VideoPlayer player) {
        player.startProgressTimer();
    }

    public static VideoTextureView getTextureView(VideoPlayer player) {
        return player.textureView;
    }

    public static FrameLayout getContainer(VideoPlayer player) {
        return player.container;
    }

    public static VideoEventListener getPlayerListener(VideoPlayer player) {
        return player.playerListener;
    }

    public static int getCurrentState(VideoPlayer player) {
        return player.currentState;
    }

    public static boolean isControlsVisible(VideoPlayer player) {
        return player.controlsVisible;
    }

    public static ImageButton getMuteButton(VideoPlayer player) {
        return player.muteButton;
    }

    /**
     * Reuses one button across calls and detaches it first, since adding a view that already has a
     * parent throws.
     */
    private void addFullScreenButton(ViewGroup viewGroup) {
        if (fullScreenButton == null) {
            fullScreenButton = new ImageButton(context);
            fullScreenButton.setBackgroundColor(Color.TRANSPARENT);
            fullScreenButton.setOnClickListener(new FullscreenClickListener(this));
            fullScreenButton.setImageDrawable(AdIcon.FULL_SCREEN.getDrawable(context));
            fullScreenButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        WebViewUtils.removeFromParent(fullScreenButton);
        // 50 dp in pixels; at density 2.0 this is 100 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams(size, size);
        lp.gravity = Gravity.START | Gravity.BOTTOM;
        viewGroup.addView(fullScreenButton, lp);
    }

    /**
     * Does nothing when no media player exists; a failure here moves the player to -1 so restart2
     * can retry from scratch.
     */
    private void openMedia() {
        if (mediaPlayer != null) {
            // Keeps the screen awake while the container is attached and the video is opened.
            container.setKeepScreenOn(true);

            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(sizeChangedListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferUpdateListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnInfoListener(seekCompleteListener);

            try {
                mediaPlayer.setDataSource(context.getApplicationContext(), Uri.parse(videoUrl));
                // The surface wraps the texture saved in onSurfaceTextureAvailable and is reused
                // until release, so a reopened video draws to the same texture.
                if (surface == null) {
                    surface = new Surface(surfaceTexture);
                }
                mediaPlayer.setSurface(surface);
                // Preparation is asynchronous; state 1 stays until the prepared listener changes
                // it.
                mediaPlayer.prepareAsync();
                currentState = 1;
            } catch (Exception ignored) {
                ignored.getMessage();
                errorCode = PlayerError.FileNotFound;
                currentState = -1;
                if (playerListener != null) {
                    playerListener.onError();
                }
            }
        }
    }

    /**
     * Cancels any previous timer first, because a cancelled Timer or TimerTask cannot be scheduled
     * again; fresh ones are made each time.
     */
    private void startProgressTimer() {
        stopTimers();
        if (progressTimer == null) {
            progressTimer = new Timer();
        }
        if (progressTask == null) {
            progressTask = new ProgressTimerTask(this);
        }
        // Runs the progress task immediately and then once a second, on the timer's own thread
        // rather than the UI thread.
        progressTimer.schedule(progressTask, 0, 1000);
    }

    /**
     * Only acts in state 0, so calling it again during playback leaves the view tree and player as
     * they are.
     */
    public final void initialize() {
        if (currentState == 0) {
            if (audioManager == null) {
                audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                }
            }
            if (mediaPlayer == null) {
                mediaPlayer = new AndroidMediaPlayer();
                mediaPlayer.setAudioStreamType();
            }
            if (textureView == null) {
                textureView = new VideoTextureView(context);
                textureView.setSurfaceTextureListener(this);
            }
            // Detaches the texture view from any earlier parent before re-adding it at index 0,
            // keeping it beneath the buttons.
            WebViewUtils.removeFromParent(textureView);
            if (textureView != null) {
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                container.addView(textureView, 0, layoutParams);
            }
            ViewGroup viewGroup = container;
            if (muteButton == null) {
                muteButton = new ImageButton(context);
                muteButton.setBackgroundColor(Color.TRANSPARENT);
                muteButton.setImageDrawable(AdIcon.MUTE.getDrawable(context));
                muteButton.setOnClickListener(new MuteClickListener(this));
                muteButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            WebViewUtils.removeFromParent(muteButton);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            LayoutParams lp = new LayoutParams(size, size);
            lp.gravity = Gravity.END | Gravity.BOTTOM;
            viewGroup.addView(muteButton, lp);

            addFullScreenButton(container);

            // Pushes the stored volume to the newly made player.
            setVolume(volume);
        }
    }

    public final void setVolume(float volume) {
        // Clamps to 0..1; for example 1.5 becomes 1 and -0.2 becomes 0.
        this.volume = volume < 0 ? 0 : (volume > 1 ? 1 : volume);
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(this.volume, this.volume);
        }
    }

    /**
     * Resumes from a paused state (4 to 3, 6 to 5), or reopens the media after completion or
     * error, resetting the quartile flags so they can be reported again.
     */
    public final void restart2() {
        if (mediaPlayer != null) {
            if (currentState == 4) {
                mediaPlayer.start();
                currentState = 3;
                startProgressTimer();
            } else if (currentState == 6) {
                mediaPlayer.start();
                currentState = 5;
                startProgressTimer();
            } else if (currentState == 7 || currentState == -1) {
                // reset returns the player to idle so setDataSource can be called again in
                // openMedia.
                mediaPlayer.reset();
                openMedia();
                firstQuartileSent = false;
                midpointSent = false;
                thirdQuartileSent = false;
            } else {
                new StringBuilder("When VideoPlayer mCurrentState == ").append(currentState).append("cannot called restart().");
            }
        }
    }

    /**
     * Both checks are needed because the two paused states differ; eventListener must be set
     * before pausing from a playing state.
     */
    public final void pause() {
        if (mediaPlayer != null) {
            if (currentState == 3) {
                mediaPlayer.pause();
                currentState = 4;
                stopTimers();
                eventListener.track(TextCallback.VIDEO_PAUSE);
            }
            if (currentState == 5) {
                mediaPlayer.pause();
                currentState = 6;
                stopTimers();
                eventListener.track(TextCallback.VIDEO_PAUSE);
            }
        }
    }

    /**
     * Only state 3 counts; 5 is not reported as playing here.
     */
    public final boolean isPlaying() {
        return currentState == 3;
    }

    public final boolean isPaused() {
        return currentState == 4;
    }

    public final boolean isError() {
        return currentState == -1;
    }

    public final boolean isCompleted() {
        return currentState == 7;
    }

    public final boolean isFullScreen() {
        return screenMode == 11;
    }

    public final int getMaxVolume() {
        return audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    public final long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    /**
     * Caps the position at the duration, since the player can report a position slightly past the
     * end.
     */
    public final long getCurrentPosition() {
        return mediaPlayer != null ? (mediaPlayer.getCurrentPosition() > getDuration() ? getDuration() : mediaPlayer.getCurrentPosition()) : 0;
    }

    public final void stopTimers() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * Returns false and changes nothing unless the view is in full screen (11).
     */
    public final boolean exitFullScreen() {
        if (screenMode == 11) {
            DeviceInfo.showSystemUi(context);
            // The container was placed in the activity content view; it is removed from there and
            // also from any other parent before coming back here.
            ViewGroup vp = (ViewGroup) (WebViewUtils.findContentView(context, this));
            if (vp != null) {
                vp.removeView(container);
            }
            WebViewUtils.removeFromParent(closeButton);
            if (container.getParent() != null) {
                WebViewUtils.removeFromParent(container);
            }
            Activity activity = WebViewUtils.findActivity(this);
            if (activity != null) {
                // Restores the saved orientation, then lets the sensor decide if the system
                // auto-rotate setting is on; a failed settings read keeps the saved orientation.
                activity.setRequestedOrientation(savedOrientation);
                try {
                    if (android.provider.Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) > 0) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                } catch (Exception ignored) {
                }
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }
            LayoutParams flp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(container, flp);
            // Full-screen button is re-added because it was detached along with the container's
            // move.
            addFullScreenButton(container);

            screenMode = 10;

            if (playerListener != null) {
                playerListener.onExitFullScreen();
            }

            return true;
        }
        return false;
    }

    /**
     * Saves the playback position only when wasPlaying is set: the current position for playing or
     * paused states, 0 after completion so the next play starts over.
     */
    public final void release() {
        boolean userTouched = wasPlaying;
        if (userTouched) {
            if (isPlaying() || (currentState == 5) || (currentState == 6) || isPaused()) {
                DeviceInfo.savePlaybackPosition(context, videoUrl, getCurrentPosition());
            } else if (isCompleted()) {
                DeviceInfo.savePlaybackPosition(context, videoUrl, 0);
            }
        }

        boolean windowFullscreen = isFullScreen();
        if (windowFullscreen) {
            exitFullScreen();
        }

        // Mode 12 means the container is shown elsewhere; it is brought back under this view
        // before resources are freed.
        boolean listFullscreen = screenMode == 12;
        if (listFullscreen && screenMode == 12) {
            WebViewUtils.removeFromParent(container);
            LayoutParams flp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(container, flp);
            screenMode = 10;
        }
        screenMode = 10;

        stopTimers();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
            audioManager = null;
        }
        // Player and surfaces are released and nulled so the next initialize and surface callback
        // build new ones.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        container.removeView(textureView);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        // Returns to state 0, which is what initialize requires.
        currentState = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves full screen instead of the activity while in mode 11.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFullScreen()) {
            exitFullScreen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends at most one quartile event per call, the highest one not yet sent; a jump from 10% to
     * 80% reports third quartile first and the lower ones on later ticks.
     */
    public static void reportQuartileProgress(VideoPlayer player) {
        if (player.mediaPlayer != null) {
            // With a duration of 0 this float division gives infinity or NaN, which cast to int
            // gives Integer.MAX_VALUE or 0.
            int progress = (int) (player.mediaPlayer.getCurrentPosition() * 100f / player.mediaPlayer.getDuration());
            if (progress >= 75 && !player.thirdQuartileSent) {
                player.eventListener.track(TextCallback.VIDEO_THIRDQUARTILE);
                player.thirdQuartileSent = true;
            } else if (progress >= 50 && !player.midpointSent) {
                player.eventListener.track(TextCallback.VIDEO_MIDPOINT);
                player.midpointSent = true;
            } else if (progress >= 25 && !player.firstQuartileSent) {
                player.eventListener.track(TextCallback.VIDEO_FIRSTQUARTILE);
                player.firstQuartileSent = true;
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is kept and opens the media; later callbacks reattach that kept
        // texture so video continues after the view is re-added.
        if (surfaceTexture == null) {
            surfaceTexture = surface;
            openMedia();
        } else {
            if (textureView != null) {
                textureView.setSurfaceTexture(surfaceTexture);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false while a texture is held stops the system from releasing it; release
        // frees it itself.
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
