package unnamed;

/**
 * Blocks the reader mode prompts while a fragment covers the page.
 */
final class FragmentStackObserver {
    private final BrowserActivity activity;

    FragmentStackObserver(BrowserActivity activity, byte unused) {
        this.activity = activity;
    }

    final void onStackChanged(DismissableStack stack) {
        activity.interactionBlocked = stack.top() != null;
    }
}
