/*
 * Owns the live feedback bundle and persists it to preferences, batching the writes that metric
 * changes trigger. A bundle handed off for delivery sits in processedBundle until flush either
 * drops it or merges its counts back. Each persist writes both bundles, so an undelivered hand-off
 * survives a restart, and the constructor then folds it back into the current bundle.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

public final class FeedbackStore implements FeedbackListener {
    public FeedbackBundle currentBundle;
    public FeedbackBundle processedBundle;
    public int retryCount;

    public FeedbackStore(FeedbackPrefs prefs, Handler handler) {
        this.persistTask = () -> persist();
        this.prefs = prefs;
        this.handler = handler;
        // merge ignores a null argument, so a missing processed bundle leaves the current one
        // unchanged; otherwise restored counts are summed, e.g. 4 stored current and 2 stored
        // processed requests become 6.
        FeedbackBundle load = prefs.load("currentFeedbackBundle", this);
        this.currentBundle = load != null ? load : new FeedbackBundle(this);
        this.currentBundle.merge(prefs.load("processedFeedbackBundle", this));
        this.processedBundle = null;
        // Change notifications are ignored until this point.
        enabled = true;
    }

    private final FeedbackPrefs prefs;
    private final Handler handler;
    private boolean enabled;
    private boolean scheduled;
    private Runnable persistTask;

    public final PlacementFeedback getPlacementFeedback(long placementId) {
        return currentBundle.getPlacementFeedback(placementId);
    }

    public final SpaceFeedback getSpaceFeedback(String spaceName) {
        return currentBundle.getSpaceFeedback(spaceName);
    }

    /**
     * Batches writes: the first change posts one persist 10 seconds later, and later changes only
     * add to the count. The tenth change since the last persist writes at once, and persist
     * cancels the pending post and resets the count.
     */
    @Override
    public final void onFeedbackChanged() {
        if (enabled) {
            retryCount++;
            if (retryCount >= 10) {
                persist();
            } else if (!scheduled) {
                scheduled = true;
                handler.postDelayed(persistTask, 10000L);
            }
        }
    }

    /**
     * If the merge throws, the error is reported and the processed counts are still dropped.
     */
    public final void flush(boolean success) {
        if (!success) {
            // the processed bundle was not delivered, so its counts go back into the current bundle
            try {
                currentBundle.merge(processedBundle);
            } catch (IllegalArgumentException e) {
                ErrorReporter.report(e);
            }
        }
        processedBundle = null;
        persist();
    }

    /**
     * A null processed bundle stores null, which SharedPreferences treats as removing the key;
     * apply writes asynchronously.
     */
    public final void persist() {
        if (scheduled) {
            handler.removeCallbacks(persistTask);
            scheduled = false;
        }
        FeedbackPrefs feedbackPrefs = prefs;
        FeedbackBundle current = currentBundle;
        FeedbackBundle processed = processedBundle;
        SharedPreferences.Editor editor = feedbackPrefs.prefs.edit();
        editor.putString("currentFeedbackBundle", current.toJsonObject(true).toString());
        editor.putString("processedFeedbackBundle", processed != null ? processed.toJsonObject(true).toString() : null);
        editor.apply();
        retryCount = 0;
    }
}
