package unnamed;

final class StepCompletion implements Runnable {
	// The progress tracker this step belongs to
	private final ProgressTracker tracker;

	/**
	 * Create a callback that completes one step
	 *
	 * @param tracker The progress tracker this step belongs to
	 */
	StepCompletion(ProgressTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public final void run() {
		ProgressTracker t = this.tracker;
		// The step is counted against the group current when it runs, which is always the group
		// that dispatched it.
		int newRemain = --t.remaining[t.group];
		t.completed++;

		if (newRemain == 0) {
			if (t.isLastGroup()) {
				// Clearing the pending callback here stops FinishCheck from running it after
				// completion.
				t.cancelPending();
				if (t.onComplete != null) {
					t.onComplete.run();
				}
			} else {
				if (t.onGroupDone != null) {
					t.onGroupDone.run();
				}
				// The next group is sent only after the last step of this group finishes.
				t.dispatchGroup();
			}
		}
	}
}
