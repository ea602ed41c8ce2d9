/*
 * When run, it clears the pending request and marks the status complete before requesting the
 * update, in that order.
 */
package unnamed;

import com.opera.android.PushedContentHandler;

/**
 * A pushed content update that waits for its startup milestones, then is sent.
 */
public final class UpdateRequest implements Runnable {
    @Override
    public void run() {
        PushedContentHandler.clearPendingRequest();
        PushedContentHandler.setStatus(UpdateStatus.COMPLETE);
        PushedContentHandler.requestUpdateNow();
    }
}
