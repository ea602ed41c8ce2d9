/*
 * Sets the activity's interactionBlocked flag from the top of a dismissable stack each time the
 * stack changes.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

/**
 * Blocks the reader mode prompts while a fragment covers the page.
 */
final class FragmentStackObserver {
    private final BrowserActivity activity;

    FragmentStackObserver(BrowserActivity activity, byte unused) {
        this.activity = activity;
    }

    final void onStackChanged(DismissableStack stack) {
        // The browser's own fragment at the bottom is the page itself.
        activity.interactionBlocked = stack.top() != null && !(stack.top() instanceof BrowserFragment);
    }
}
