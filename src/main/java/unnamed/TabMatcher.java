/*
 * Answers one question: whether the tab shows the given URL.
 */
package unnamed;

/**
 * Decides whether a tab shows a URL.
 */
public interface TabMatcher {
    boolean matches(Tab tab, String url);
}
