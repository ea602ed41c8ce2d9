/*
 * Media player contract for the video code, implemented over MediaPlayer by AndroidMediaPlayer.
 * Events arrive through the listeners given to the setOn methods: prepared goes to an
 * InterstitialListener, buffering to a SessionListener, completion to a BannerListener, errors to
 * a VideoListener, info to a NativeListener and size changes to an ErrorListener. As with
 * MediaPlayer, setDataSource comes before prepareAsync, and start follows once the prepared
 * listener fires.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

public interface AdEventListener {
    long getCurrentPosition();

    long getDuration();

    void pause();

    void prepareAsync();

    void release();

    void reset();

    /**
     * Takes milliseconds as a long. AndroidMediaPlayer narrows the value to int.
     */
    void seekTo(long j);

    void setAudioStreamType();

    void setDataSource(Context context, Uri uri) throws IOException;

    void setOnBufferingUpdateListener(SessionListener sessionListener);

    void setOnCompletionListener(BannerListener bannerListener);

    void setOnErrorListener(VideoListener videoListener);

    void setOnInfoListener(NativeListener nativeListener);

    void setOnPreparedListener(InterstitialListener interstitialListener);

    void setOnVideoSizeChangedListener(ErrorListener errorListener);

    void setSurface(Surface surface);

    void setVolume(float leftVolume, float rightVolume);

    void start();
}
