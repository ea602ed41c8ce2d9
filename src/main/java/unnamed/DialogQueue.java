/*
 * FIFO of dialog providers; UiManager shows the head, taken with next, ahead of all other UI, and
 * remove withdraws one that is still waiting.
 */
package unnamed;

public final class DialogQueue extends RequestQueueBase<DialogProvider> {

    public DialogQueue(UiManager uiManager) {
        super(uiManager);
    }

    public final DialogProvider next() {
        return items.poll();
    }

    public final void remove(DialogProvider dialogProvider) {
        items.remove(dialogProvider);
    }
}
