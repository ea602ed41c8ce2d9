/*
 * Groups one ReturnStats with one list per record kind, all created empty with the object and
 * never replaced. The getters return the live lists rather than copies, so callers add and read
 * records directly in this object. Nothing here synchronizes the lists, so access from several
 * threads needs coordination outside this class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and there are no setters: list contents can change, but a list can never be
 * swapped for another.
 */
public final class EventStats {
    /**
     * The only member that is not a list; getReturnStats always returns this same object.
     */
    private final ReturnStats returnStats = new ReturnStats();
    /**
     * Each list starts as an empty ArrayList, so no getter returns null and iteration follows
     * insertion order.
     */
    private final List<BrowserInfoRecord> browserInfoRecords = new ArrayList<>();
    private final List<CampaignRecord> campaigns = new ArrayList<>();
    private final List<CollectionRecord> collectionRecords = new ArrayList<>();
    private final List<CommentRecord> commentRecords = new ArrayList<>();
    private final List<DownloadRecord> downloads = new ArrayList<>();
    private final List<FontRecord> fontRecords = new ArrayList<>();
    private final List<GeopositionErrorRecord> geopositionErrors = new ArrayList<>();
    private final List<GeopositionRecord> geopositionRecords = new ArrayList<>();
    private final List<OfflineRecord> offlineRecords = new ArrayList<>();
    private final List<OriginStatusRecord> originStatuses = new ArrayList<>();
    private final List<QueryRecord> queryRecords = new ArrayList<>();
    private final List<ReactivationRecord> reactivations = new ArrayList<>();
    private final List<SafeScanRecord> safeScans = new ArrayList<>();
    private final List<SaveRecord> saveRecords = new ArrayList<>();
    private final List<SavingsModeRecord> savingsModeRecords = new ArrayList<>();
    private final List<ShareRecord> shareRecords = new ArrayList<>();
    private final List<SuggestionRecord> suggestionRecords = new ArrayList<>();
    private final List<SurveyRecord> surveyRecords = new ArrayList<>();
    private final List<SyncRecord> syncRecords = new ArrayList<>();
    private final List<TimespanRecord> timespans = new ArrayList<>();
    private final List<UnsafeScanRecord> unsafeScans = new ArrayList<>();
    private final List<ViewCountRecord> viewCountRecords = new ArrayList<>();

    /**
     * Returns the field itself, so an add through the result is an add to this object's stats, and
     * a clear empties them.
     */
    public List<BrowserInfoRecord> getBrowserInfoRecords() {
        return browserInfoRecords;
    }

    public List<CampaignRecord> getCampaigns() {
        return campaigns;
    }

    public List<CollectionRecord> getCollectionRecords() {
        return collectionRecords;
    }

    public List<CommentRecord> getCommentRecords() {
        return commentRecords;
    }

    public List<DownloadRecord> getDownloads() {
        return downloads;
    }

    public List<FontRecord> getFontRecords() {
        return fontRecords;
    }

    public List<GeopositionErrorRecord> getGeopositionErrors() {
        return geopositionErrors;
    }

    public List<GeopositionRecord> getGeopositionRecords() {
        return geopositionRecords;
    }

    public List<OfflineRecord> getOfflineRecords() {
        return offlineRecords;
    }

    public List<OriginStatusRecord> getOriginStatuses() {
        return originStatuses;
    }

    public List<QueryRecord> getQueryRecords() {
        return queryRecords;
    }

    public List<ReactivationRecord> getReactivations() {
        return reactivations;
    }

    public List<SafeScanRecord> getSafeScans() {
        return safeScans;
    }

    public List<SaveRecord> getSaveRecords() {
        return saveRecords;
    }

    public List<SavingsModeRecord> getSavingsModeRecords() {
        return savingsModeRecords;
    }

    public List<ShareRecord> getShareRecords() {
        return shareRecords;
    }

    public List<SuggestionRecord> getSuggestionRecords() {
        return suggestionRecords;
    }

    public List<SurveyRecord> getSurveyRecords() {
        return surveyRecords;
    }

    public List<SyncRecord> getSyncRecords() {
        return syncRecords;
    }

    public List<TimespanRecord> getTimespans() {
        return timespans;
    }

    public List<UnsafeScanRecord> getUnsafeScans() {
        return unsafeScans;
    }

    public List<ViewCountRecord> getViewCountRecords() {
        return viewCountRecords;
    }

    /**
     * Same instance on every call, so changes made through it persist in this object.
     */
    public ReturnStats getReturnStats() {
        return returnStats;
    }
}
