package unnamed;

final class FinishCheck implements Runnable {
	// The progress tracker to check
	private final ProgressTracker tracker;

	/**
	 * Create a check that runs the pending callback if the tracker has not completed
	 *
	 * @param tracker The progress tracker
	 */
	FinishCheck(ProgressTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public final void run() {
		ProgressTracker t = this.tracker;
		// The tracker counts as done only when the final group has no remaining steps.
		boolean done = t.isLastGroup() && t.remaining[t.group] == 0;
		if (!done && t.pendingFinish != null) {
			t.pendingFinish.run();
		}
		// Always cleared, so a pending callback runs at most once.
		t.pendingFinish = null;
	}
}
