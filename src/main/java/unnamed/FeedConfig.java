/*
 * A plain holder: both fields keep the references they are given, so the lists are neither copied
 * nor checked for null, and requests and group.items can be separate lists.
 */
package unnamed;

import java.util.List;

/**
 * The feed part of the ad config: explicit requests and a group of items.
 */
public final class FeedConfig {
    public final List<AdRequest> requests;
    public final Group group;

    public FeedConfig(List<AdRequest> requests, Group group) {
        this.requests = requests;
        this.group = group;
    }

    /**
     * Requests grouped together.
     */
    public static final class Group {
        public final List<AdRequest> items;

        public Group(List<AdRequest> items) {
            this.items = items;
        }
    }
}
