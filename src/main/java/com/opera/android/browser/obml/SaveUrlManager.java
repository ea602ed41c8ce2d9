package com.opera.android.browser.obml;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import unnamed.DoneCallback;
import unnamed.ObmlEventSink;

public class SaveUrlManager {
	private static final SaveUrlManager instance = new SaveUrlManager();

	/**
	 * Base delay before retrying a failed save.
	 */
	static final long retryDelayMs = TimeUnit.SECONDS.toMillis(1);

	/**
	 * At most 4 requests are active at a time; the rest wait in pendingRequests.
	 */
	final ArrayList<SaveUrlManager$Request> activeRequests = new ArrayList<>(4);
	final ArrayDeque<SaveUrlManager$Request> pendingRequests = new ArrayDeque<>();
	final ArrayDeque<SaveUrlManager$Request> delayedRequests = new ArrayDeque<>(2);
	final Random random = new Random();
	final Runnable scheduler = new SaveUrlManager$1(this);

	SaveUrlManager() {
	}

	public static SaveUrlManager getInstance() {
		return instance;
	}

	/**
	 * Returns null when the request could not start right away; a queued request is returned as
	 * its handle.
	 */
	public final DoneCallback saveUrl(String eventCategory, int eventType, int eventWeight,
			ObmlEventSink  callback) {
		SaveUrlManager$Request r = new SaveUrlManager$Request(this, eventCategory, eventType, eventWeight, callback);
		if (activeRequests.size() < 4) {
			if (!startRequest(r)) {
				r = null;
			}
		} else {
			pendingRequests.addLast(r);
		}

		return r;
	}

	final void startNext() {
		for (;;) {
			SaveUrlManager$Request r;
			if ((r = pendingRequests.pollFirst()) == null) {
				return;
			}

			// A queued request that cannot start fails at once with no retry.
			if (!startRequest(r)) {
				r.callback.onFlagChanged(false, '\0', 0);
			} else if (activeRequests.size() == 4) {
				return;
			}
		}
	}

	private boolean startRequest(SaveUrlManager$Request r) {
		// A zero handle means the native request was refused.
		r.saveHandle = r.requestSaveUrl(r.url, r.flags, r.priority);
		if (r.saveHandle != 0) {
			activeRequests.add(r);
			return true;
		}

		return false;
	}

	static native void cancelSaveUrl(long saveHandle);
}
