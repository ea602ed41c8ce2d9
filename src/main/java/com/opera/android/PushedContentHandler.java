/*
 * Throttles push-content update requests by storing a due time under "push_content_update_time".
 * sendRequestIfDue fires nativeSendRequest when a listener is given or the due time has passed,
 * and first pushes the due time five minutes ahead. notifyResult pushes it up to a day ahead when
 * the day changed, then informs the listener. requestIfNeeded either defers a cache clear plus
 * update through MemoryTrimmer or registers a single pending UpdateRequest.
 */
package com.opera.android;

import com.opera.android.browser.BrowserFragment;
import com.opera.android.settings.SettingsManager;

import java.util.concurrent.TimeUnit;

import unnamed.AppServices;
import unnamed.ContentCache;
import unnamed.MemoryTrimmer;
import unnamed.NewsCache;
import unnamed.RetainInClass;
import unnamed.UpdateCallback;
import unnamed.UpdateListener;
import unnamed.UpdateRequest;
import unnamed.UpdateStatus;

public class PushedContentHandler {
    /**
     * One day is 86,400,000 ms, which still fits in an int.
     */
    private static final int dayMillis = (int)TimeUnit.DAYS.toMillis(1L);
    private static final int updateIntervalMillis;
    private static UpdateRequest pendingRequest;
    private static int status;

    private static native void nativeSendRequest(UpdateListener listener, boolean listenToDayChanged);

    public static int setStatus(int newStatus) {
        status = newStatus;
        return newStatus;
    }

    public static void requestUpdate(UpdateListener listener, boolean listenToDayChanged) {
        sendRequestIfDue(listener, listenToDayChanged);
    }

    @RetainInClass
    private static void notifyResult(UpdateListener listener, boolean dayChanged, String jsonException) {
        if (dayChanged) {
            setNextUpdateTime(updateIntervalMillis);
        }

        if (listener != null) {
            listener.onResult(dayChanged);
        }

    }

    public static boolean requestIfNeeded() {
        // A stored value of 4 marks a completed push; any other value takes the pending path and
        // returns true.
        if (AppServices.createLocationHelper().getInt("push_content_succeeded") == 4) {
            MemoryTrimmer.setFlags(128);
            status = UpdateStatus.COMPLETE;
            final boolean background = BrowserFragment.hasInstance() || AppServices.createLocationHelper().shouldNotifyUpdates();
            MemoryTrimmer.register(new Runnable() {
                public final void run() {
                    clearCaches();
                    requestUpdate(background ? new UpdateCallback() : null, false);
                }
            }, 32768);
            return false;
        } else {
            // Only one UpdateRequest is registered until clearPendingRequest resets the field.
            if (pendingRequest == null) {
                status = UpdateStatus.PENDING;
                int flags = AppServices.createLocationHelper().getInt("push_content_succeeded") == 0 ? 16 : 32768;
                MemoryTrimmer.register(pendingRequest = new UpdateRequest(), flags | 0x17f0000);
            }

            return true;
        }
    }

    public static void requestUpdateNow() {
        sendRequestIfDue(null, false);
    }

    /**
     * Moves the due time forward only when the earlier of the stored time and the next midnight is
     * less than intervalMs away. Example: now 10:00 and stored 10:02 with a 300000 ms interval
     * gives 10:02, which is 2 minutes away, so the stored time becomes 10:05. A stored 12:00 is
     * left as is.
     */
    private static void setNextUpdateTime(int intervalMs) {
        SettingsManager s = AppServices.createLocationHelper();
        long nowMs = System.currentTimeMillis();
        long prevMs = s.getLong("push_content_update_time");
        // Dividing epoch milliseconds by days puts this midnight at UTC, not local time.
        long tomorowMidnightMs = (nowMs / dayMillis + 1L) * dayMillis;
        long dueMs = tomorowMidnightMs < prevMs ? tomorowMidnightMs : prevMs;
        if (dueMs - nowMs < intervalMs) {
            s.putLong("push_content_update_time", nowMs + intervalMs);
        }

    }

    private static void sendRequestIfDue(UpdateListener listener, boolean listenToDayChanged) {
        // A caller with a listener bypasses the due-time check and always sends a request.
        if (listener != null || System.currentTimeMillis() - AppServices.createLocationHelper().getLong("push_content_update_time") >= 0L) {
            setNextUpdateTime(300000);
            nativeSendRequest(listener, listenToDayChanged);
        }

    }

    public static int getStatus() {
        return status;
    }

    public static UpdateRequest clearPendingRequest() {
        // Always returns null.
        return pendingRequest = null;
    }

    public static void clearCaches() {
        NewsCache.getInstance().clear();
        ContentCache.getInstance().clear();
    }

    static {
        updateIntervalMillis = dayMillis;
        status = UpdateStatus.IDLE;
    }
}
