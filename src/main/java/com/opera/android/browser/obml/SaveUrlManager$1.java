package com.opera.android.browser.obml;

import android.os.SystemClock;

import unnamed.ThreadChecker;

final class SaveUrlManager$1 implements Runnable {
	final SaveUrlManager manager;

	SaveUrlManager$1(SaveUrlManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		final long now = SystemClock.uptimeMillis();
		boolean scheduled = false;
		SaveUrlManager$Request r;
		// The queue is kept in retryAt order, so the first entry not yet due ends the pass and is
		// rescheduled.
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

		// New requests start only when there is a free slot; otherwise startNext runs on a later
		// completion.
		if (scheduled && manager.activeRequests.size() < 4) {
			manager.startNext();
		}
	}
}
