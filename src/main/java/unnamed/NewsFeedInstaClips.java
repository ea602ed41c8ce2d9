/*
 * Declares a flag, on by default, that shows InstaClip videos in the news feed.
 */
package unnamed;

public final class NewsFeedInstaClips extends FeatureFlag {

    private NewsFeedInstaClips() {
        super("NewsFeedInstaClips",
                "InstaClips in news feed",
                "Shows InstaClip videos in the news feed.",
                true);
    }
}
