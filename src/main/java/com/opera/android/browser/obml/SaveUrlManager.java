/*
 * Caps concurrent native save requests at four, queues extra ones in FIFO order and retries
 * failures after a delay. A Request sits in exactly one of the active, pending or delayed
 * collections. Every completion, failure or cancel removes it from active and calls startNext to
 * refill freed slots. A failed request is retried at most twice, spaced out in delayedRequests,
 * and the single RetryScheduler moves due entries back to pending.
 */
package com.opera.android.browser.obml;

import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import unnamed.DoneCallback;
import unnamed.ObmlEventSink;
import unnamed.RetainInClass;
import unnamed.ThreadChecker;

public class SaveUrlManager {
	private static final SaveUrlManager instance = new SaveUrlManager();

	/**
	 * One second, the minimum wait before a failed request is retried.
	 */
	static final long retryDelayMs = TimeUnit.SECONDS.toMillis(1);

	final ArrayList<Request> activeRequests = new ArrayList<>(4);
	final ArrayDeque<Request> pendingRequests = new ArrayDeque<>();
	final ArrayDeque<Request> delayedRequests = new ArrayDeque<>(2);
	final Random random = new Random();
	final Runnable scheduler = new RetryScheduler(this);

	SaveUrlManager() {
	}

	public static SaveUrlManager getInstance() {
		return instance;
	}

	public final DoneCallback saveUrl(String eventCategory, int eventType, int eventWeight,
			ObmlEventSink  callback) {
		// The event category, type and weight are stored as the request's url, flags and priority.
		Request r = new Request(this, eventCategory, eventType, eventWeight, callback);
		if (activeRequests.size() < 4) {
			if (!startRequest(r)) {
				// If the native start returns handle 0, the caller gets null and the callback is
				// not told, unlike in startNext.
				r = null;
			}
		} else {
			pendingRequests.addLast(r);
		}

		return r;
	}

	final void startNext() {
		for (;;) {
			Request r;
			if ((r = pendingRequests.pollFirst()) == null) {
				return;
			}

			if (!startRequest(r)) {
				// A queued request that cannot start is reported through the callback with false,
				// '\0' and 0, and the loop moves on to the next one.
				r.callback.onFlagChanged(false, '\0', 0);
			} else if (activeRequests.size() == 4) {
				return;
			}
		}
	}

	private boolean startRequest(Request r) {
		r.saveHandle = r.requestSaveUrl(r.url, r.flags, r.priority);
		if (r.saveHandle != 0) {
			activeRequests.add(r);
			return true;
		}

		return false;
	}

	static native void cancelSaveUrl(long saveHandle);

	static final class RetryScheduler implements Runnable {
		final SaveUrlManager manager;

		RetryScheduler(SaveUrlManager manager) {
			this.manager = manager;
		}

		@Override
		public final void run() {
			final long now = SystemClock.uptimeMillis();
			boolean scheduled = false;
			Request r;
			// Entries come out in retryAt order because each one is appended at least 20 ms after
			// the previous. The loop stops at the first entry not yet due, puts it back at the
			// head and reposts the scheduler for the remaining wait.
			while ((r = manager.delayedRequests.pollFirst()) != null) {
				final long wait = r.retryAt - now;
				if (wait > 0) {
					manager.delayedRequests.addFirst(r);
					ThreadChecker.postDelayed(this, wait);
					break;
				}

				manager.pendingRequests.addLast(r);
				scheduled = true;
			}

			// Only kicks the queue when something became pending and a slot is free.
			if (scheduled && manager.activeRequests.size() < 4) {
				manager.startNext();
			}
		}
	}

	static class Request implements DoneCallback {
		final SaveUrlManager owner;

		public final String url;
		public final int flags;
		public final int priority;
		public final ObmlEventSink callback;

		public long saveHandle;
		public long retryAt;

		private int retryCount;

		Request(SaveUrlManager owner, String url, int flags, int priority, ObmlEventSink callback) {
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
			// The handle is cleared and the slot freed before startNext, so a pending request can
			// take the slot.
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

			// retryCount tops out at 2, so a request is tried at most three times before the
			// failure reaches the callback.
			if (retryCount >= 2) {
				callback.onFlagChanged(failedMessages, errorType, errorSubtype);
			} else {
				++retryCount;
				retryAt = SystemClock.uptimeMillis() + SaveUrlManager.retryDelayMs;

				final Request r = owner.delayedRequests.peekLast();
				if (r == null) {
					// The scheduler is posted only when the queue is empty, because a non-empty
					// queue already has a scheduler run outstanding.
					ThreadChecker.postDelayed(owner.scheduler, SaveUrlManager.retryDelayMs);
				} else {
					// Say the last queued retry is at T. This one then runs at the later of
					// now+1000 and T+20+r, where r is from 0 to 479, which spreads retries apart.
					retryAt = Math.max(retryAt, r.retryAt + 20 + owner.random.nextInt(480));
				}

				owner.delayedRequests.add(this);
			}
		}

		@Override
		public void onDone() {
			// Caller cancellation: an active request has its native save cancelled and its slot
			// refilled, while a queued one is dropped from the delayed or pending queue.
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
}
