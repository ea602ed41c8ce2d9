/*
 * Screen states whose time is measured; UNKNOWN has no timer.
 */
package unnamed;

enum ActivityState {
    UNKNOWN,
    BROWSING,
    NEWS_NORMAL,
    NEWS_PRIVATE,
}
