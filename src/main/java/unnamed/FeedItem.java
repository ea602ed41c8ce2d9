package unnamed;

/**
 * An entry of the news feed: articles and the ad spaces between them.
 */
public abstract class FeedItem extends ListItem {
}
