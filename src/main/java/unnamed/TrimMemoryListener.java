/*
 * A runnable holding the activity; when run, it releases the gallery scene's textures only if the
 * controller and renderer exist and the gallery is not showing.
 */
package unnamed;

/**
 * Waits on a startup milestone, then has the tab gallery, while hidden, give up its textures.
 */
final class TrimMemoryListener implements Runnable {
    private final BrowserActivity activity;

    TrimMemoryListener(BrowserActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TabGalleryController controller = activity.tabGalleryController;
        if (controller != null && controller.renderer != null && !controller.isShowing()) {
            controller.renderer.scene.textures.release();
        }
    }
}
