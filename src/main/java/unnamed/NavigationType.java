/*
 * Three navigation kinds: a URL, a search or a suggestion.
 */
package unnamed;

public enum NavigationType {
    URL, SEARCH, SUGGESTED
}
