/*
 * The kinds of feed request, from the home feed to a load-more page.
 */
package unnamed;

public enum FeedRequestType {
    HOME, CATEGORY, STREAM, VIDEO, LOCAL, TRENDING, CHANNEL, LOAD_MORE
}
