package unnamed;

/**
 * Run when memory runs low while the activity lives: the hidden tab gallery gives up its
 * textures.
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
