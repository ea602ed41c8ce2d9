/*
 * Finishes a resume that waited for a download to report its type: a NONE type ends the session,
 * any other sets the type and plays.
 */
package unnamed;

final class DeferredResume implements Runnable {
    boolean isPaused;
    VideoPlaybackController owner;

    @Override
    public final void run() {
        // release() and VideoFragment.onPause clear isPaused, so a late call does nothing.
        if (this.isPaused) {
            this.isPaused = false;
            ThemeConfig resolvedType = this.owner.source.getType();
            if (resolvedType == ThemeConfig.NONE) {
                this.owner.onPauseRequested();
            } else {
                this.owner.setMediaTypeAndPlay(resolvedType);
            }
        }
    }
}
