/*
 * Single callback, passed true on entering fullscreen and false on leaving.
 */
package unnamed;

/**
 * Hears the page enter or leave fullscreen.
 */
public interface FullscreenListener {
    void onFullscreenChanged(boolean fullscreen);
}
