/*
 * Holds fetch stats for each feed request type. Each of the six single-feed types has one nullable
 * field with a getter and a setter. Load-more and channel fetches go in two maps that hold one
 * entry per key. Nothing here is synchronized.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Feed fetch stats per request type; each is null until its first fetch.
 */
public final class FeedStats {
    /**
     * Setters overwrite without merging, so a later fetch's stats replace the earlier ones rather
     * than adding to them.
     */
    private FeedFetchStats homeStats;
    private FeedFetchStats categoryStats;
    private FeedFetchStats streamStats;
    private FeedFetchStats videoStats;
    private FeedFetchStats localStats;
    private FeedFetchStats trendingStats;
    private final Map<String, FeedFetchStats> loadMoreStats = new HashMap<>();
    private final Map<String, FeedFetchStats> channelStats = new HashMap<>();

    public FeedFetchStats getHomeStats() {
        return homeStats;
    }

    public void setHomeStats(FeedFetchStats homeStats) {
        this.homeStats = homeStats;
    }

    public FeedFetchStats getCategoryStats() {
        return categoryStats;
    }

    public void setCategoryStats(FeedFetchStats categoryStats) {
        this.categoryStats = categoryStats;
    }

    public FeedFetchStats getStreamStats() {
        return streamStats;
    }

    public void setStreamStats(FeedFetchStats streamStats) {
        this.streamStats = streamStats;
    }

    public FeedFetchStats getVideoStats() {
        return videoStats;
    }

    public void setVideoStats(FeedFetchStats videoStats) {
        this.videoStats = videoStats;
    }

    public FeedFetchStats getLocalStats() {
        return localStats;
    }

    public void setLocalStats(FeedFetchStats localStats) {
        this.localStats = localStats;
    }

    public FeedFetchStats getTrendingStats() {
        return trendingStats;
    }

    public void setTrendingStats(FeedFetchStats trendingStats) {
        this.trendingStats = trendingStats;
    }

    /**
     * Returns the map itself rather than a copy, so callers put and update entries in it directly;
     * getChannelStats behaves the same way.
     */
    public Map<String, FeedFetchStats> getLoadMoreStats() {
        return loadMoreStats;
    }

    public Map<String, FeedFetchStats> getChannelStats() {
        return channelStats;
    }
}
