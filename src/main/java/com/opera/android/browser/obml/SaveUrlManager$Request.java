package com.opera.android.browser.obml;

import android.os.SystemClock;

import unnamed.DoneCallback;
import unnamed.ObmlEventSink;
import unnamed.RetainInClass;
import unnamed.ThreadChecker;

class SaveUrlManager$Request implements DoneCallback {
	final SaveUrlManager owner;

	public final String url;
	public final int flags;
	public final int priority;
	public final ObmlEventSink callback;

	public long saveHandle;
	public long retryAt;

	private int retryCount;

	SaveUrlManager$Request(SaveUrlManager owner, String url, int flags, int priority, ObmlEventSink callback) {
		this.owner = owner;
		this.url = url;
		this.flags = flags;
		this.priority = priority;
		this.callback = callback;
	}

	@RetainInClass
	@SuppressWarnings("unused")
	private void onSaveComplete(String eventCategory, String networkStatus, int eventType, long eventTime,
			int origin, String[] topics, byte[] data, String clientVersion, int sent) {
		// The slot is freed before the callback runs, so the next queued request starts first.
		saveHandle = 0;
		owner.activeRequests.remove(this);
		owner.startNext();
		callback.onEventRecorded(eventCategory, networkStatus, eventType, eventTime, origin, topics, data,
				clientVersion);
	}

	@RetainInClass
	@SuppressWarnings("unused")
	private void onSaveFailed(boolean failedMessages, char errorType, int errorSubtype) {
		saveHandle = 0;
		owner.activeRequests.remove(this);
		owner.startNext();

		// Up to 2 retries, 3 attempts in all, before the failure is reported.
		if (retryCount >= 2) {
			callback.onFlagChanged(failedMessages, errorType, errorSubtype);
		} else {
			++retryCount;
			retryAt = SystemClock.uptimeMillis() + SaveUrlManager.retryDelayMs;

			final SaveUrlManager$Request r = owner.delayedRequests.peekLast();
			if (r == null) {
				// An empty delay queue means no scheduler is pending, so one is posted.
				ThreadChecker.postDelayed(owner.scheduler, SaveUrlManager.retryDelayMs);
			} else {
				// A new retry is spaced 20 to 499 ms after the last queued one, which keeps the
				// queue in retryAt order.
				retryAt = Math.max(retryAt, r.retryAt + 20 + owner.random.nextInt(480));
			}

			owner.delayedRequests.add(this);
		}
	}

	@Override
	public void onDone() {
		// A cancelled request is removed from whichever queue holds it; only an active one needs a
		// native cancel and frees a slot.
		if (owner.activeRequests.remove(this)) {
			if (saveHandle != 0) {
				SaveUrlManager.cancelSaveUrl(saveHandle);
				saveHandle = 0;
			}

			owner.startNext();
		} else if (!owner.delayedRequests.remove(this)) {
			owner.pendingRequests.remove(this);
		}
	}

	native long requestSaveUrl(String eventCategory, int eventType, int eventWeight);
}
