/*
 * Retry step handed to a download's defer(): when run, it prepares the owner's player again and
 * runs the action only if that fails.
 */
package unnamed;

final class DeferredAction implements Runnable {
    private final Runnable action;
    final VideoPlaybackController owner;

    DeferredAction(VideoPlaybackController owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void run() {
        if (!this.owner.prepare()) {
            this.action.run();
        }
    }
}
