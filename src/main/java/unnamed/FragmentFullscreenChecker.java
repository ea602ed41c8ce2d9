/*
 * Reads the fragment's fullscreen field on each call, so the answer follows later changes rather
 * than a value copied once.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

/**
 * Tells the bottom toolbar whether the page is in fullscreen, where the bar stays hidden.
 */
final class FragmentFullscreenChecker {
    private final BrowserFragment fragment;

    FragmentFullscreenChecker(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    final boolean isFullscreen() {
        return fragment.fullscreen;
    }
}
