/*
 * Thirteen lists of timing samples, all empty at first. The getters return the live lists rather
 * than copies, so callers add to and read them directly. Nothing here clears or bounds them. They
 * are plain ArrayLists, so writers on different threads need their own locking.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Timings {
    private final List<Long> sessionDurations = new ArrayList<>();
    /**
     * The only list of StartupTiming objects; the others hold Long values, boxed when added.
     */
    private final List<StartupTiming> startupTimings = new ArrayList<>();
    private final List<Long> uploadDurations = new ArrayList<>();
    private final List<Long> downloadDurations = new ArrayList<>();
    /**
     * Callers choose between each fast and slow list; this class holds no threshold.
     */
    private final List<Long> firstPageLoadsFast = new ArrayList<>();
    private final List<Long> firstPageLoadsSlow = new ArrayList<>();
    private final List<Long> repeatPageLoadsFast = new ArrayList<>();
    private final List<Long> repeatPageLoadsSlow = new ArrayList<>();
    private final List<Long> feedLoadsFast = new ArrayList<>();
    private final List<Long> feedLoadsSlow = new ArrayList<>();
    private final List<Long> videoLoads = new ArrayList<>();
    private final List<Long> newsLoads = new ArrayList<>();
    private final List<Long> durations = new ArrayList<>();

    public List<Long> getSessionDurations() {
        return sessionDurations;
    }

    public List<StartupTiming> getStartupTimings() {
        return startupTimings;
    }

    public List<Long> getUploadDurations() {
        return uploadDurations;
    }

    public List<Long> getDownloadDurations() {
        return downloadDurations;
    }

    public List<Long> getFirstPageLoadsFast() {
        return firstPageLoadsFast;
    }

    public List<Long> getFirstPageLoadsSlow() {
        return firstPageLoadsSlow;
    }

    public List<Long> getRepeatPageLoadsFast() {
        return repeatPageLoadsFast;
    }

    public List<Long> getRepeatPageLoadsSlow() {
        return repeatPageLoadsSlow;
    }

    public List<Long> getFeedLoadsFast() {
        return feedLoadsFast;
    }

    public List<Long> getFeedLoadsSlow() {
        return feedLoadsSlow;
    }

    public List<Long> getVideoLoads() {
        return videoLoads;
    }

    public List<Long> getNewsLoads() {
        return newsLoads;
    }

    public List<Long> getDurations() {
        return durations;
    }
}
