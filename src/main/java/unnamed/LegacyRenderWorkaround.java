/*
 * A Runnable that makes the browser activity's content container lay out and redraw again, and
 * does nothing when the activity has no container.
 */
package unnamed;

/**
 * Before Lollipop the content view is sometimes not drawn after startup; a second layout pass
 * brings it up.
 */
final class LegacyRenderWorkaround implements Runnable {
    private final BrowserActivity activity;

    LegacyRenderWorkaround(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        android.view.ViewGroup container = activity.getContentContainer();
        if (container != null) {
            container.requestLayout();
            container.invalidate();
        }
    }
}
