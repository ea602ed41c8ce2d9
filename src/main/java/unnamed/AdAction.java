/*
 * Base for ads carried out as actions. show stores the listener, marks the ad used and reports an
 * impression unless the options turn reporting off. finish releases the listener once, and
 * isExpired is true from then on.
 */
package unnamed;

/**
 * A fullscreen ad that is carried out as an action, such as opening a page. {@link #show} marks
 * it used and reports the impression; {@link #finish} ends it and releases it.
 */
public abstract class AdAction extends FullscreenAdItem {
    public final AdOptions options;
    public final int requestId;
    protected AdEventListener2 listener;
    private boolean finished;

    protected AdAction(AdOptions options, AdRank rank, int requestId, PlacementConfig placement) {
        // The request id, turned into a string, serves as the item's id.
        super(String.valueOf(requestId), rank, placement);
        this.options = options;
        this.requestId = requestId;
    }

    @Override
    public void show(AdEventListener2 listener) {
        this.listener = listener;
        markUsed();
        // Null options count as reported, so an impression is sent whenever a listener is given
        // and the options do not clear reported.
        if (listener != null && (options == null || options.reported)) {
            listener.onImpression(this);
        }
    }

    /** Called once the action is done; later calls do nothing. */
    protected final void finish() {
        if (!finished) {
            finished = true;
            // release clears the listener so that no later callback reaches it.
            release();
        }
    }

    public void release() {
        listener = null;
    }

    protected abstract boolean isReady();

    /** A finished action cannot be shown again. */
    @Override
    public boolean isExpired() {
        return finished || super.isExpired();
    }
}
