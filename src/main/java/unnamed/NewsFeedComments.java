/*
 * Declares a flag, on by default, for comments in the newsfeed, which depend on social login.
 */
package unnamed;

public final class NewsFeedComments extends FeatureFlag {
    private NewsFeedComments() {
        super("NewsFeedComments",
                "Comments in newsfeed, depends on social login",
                "Changes appearance of social login UI",
                true);
    }
}
