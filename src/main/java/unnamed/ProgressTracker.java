package unnamed;

/**
 * Tracks progress through groups of steps. All steps of a group are dispatched together, and the
 * next group is dispatched once every step of the current group has completed.
 */
public final class ProgressTracker {
	// Callback when all groups in a progress tracker have finished
	public Runnable onComplete;

	// Callback when a group other than the last one has finished
	public Runnable onGroupDone;

	// Group mask bits
	private int[] groupMasks;

	// Remaining steps in each group
	int[] remaining;

	// Total number of steps
	private int totalSteps = 0;

	// Number of completed steps
	int completed = 0;

	// Current group index
	int group = -1;

	// The callback that runs after the delay unless all steps have completed by then
	Runnable pendingFinish;

	// The delay before the pending callback is checked
	public int stepDelay;

	/**
	 * Create a new progress tracker
	 *
	 * @param groupMasks Bit mask for each group specifying the index of its progress steps
	 */
	public ProgressTracker(int[] groupMasks) {
		this.groupMasks = groupMasks;
	}

	/**
	 * @return The fraction of completed steps, clamped to [0, 1]
	 */
	public final float progress() {
		// Each completed step adds 1/totalSteps; for example, 3 of 4 steps gives 0.75.
		float p = (float) completed * 1.0F / totalSteps;
		return MathUtils.clamp(p, 0.0F, 1.0F);
	}

	/**
	 * Set a callback that runs once the delay has passed, unless all steps have completed by then
	 *
	 * @param done The callback, or null to only cancel the pending one
	 */
	public final void finishAfter(Runnable done) {
		// Cancelling first keeps at most one pending callback; a null argument leaves nothing
		// pending.
		cancelPending();
		pendingFinish = done;
		if (pendingFinish != null) {
			// Each call posts its own FinishCheck, which reads the tracker's state only when it
			// runs.
			ThreadChecker.postDelayed(new FinishCheck(this), stepDelay);
		}
	}

	public final void reset() {
		onGroupDone = null;
		onComplete = null;
		finishAfter(null);
	}

	final void cancelPending() {
		if (pendingFinish != null) {
			ThreadChecker.cancel(pendingFinish);
			pendingFinish = null;
		}
	}

	public final void start() {
		completed = 0;
		totalSteps = 0;
		group = -1;

		// The counts are rebuilt on every start; each mask bit is one step of that group.
		remaining = new int[groupMasks.length];
		for (int i = 0; i < groupMasks.length; i++) {
			// Count the set bits, one per step of the group
			int bits = groupMasks[i];
			int bitCount = 0;
			while (bits != 0) {
				// Clears the lowest set bit. For example, 0b1011 takes three passes, so that group
				// has 3 steps.
				bits &= bits - 1;
				bitCount++;
			}
			remaining[i] = bitCount;
			totalSteps += bitCount;
		}

		// Only the first group is sent here; later groups are sent by StepCompletion.
		dispatchGroup();
	}

	final void dispatchGroup() {
		// The index starts at -1, so the first call dispatches group 0.
		int bits = groupMasks[++group];

		// Dispatch each set bit of the next group as its own step
		while (bits != 0) {
			// Isolates the lowest set bit. For example, 0b0110 gives 0b0010, which is then cleared
			// before the next pass.
			int bit = -bits & bits;
			// Each step gets its own completion callback, and that callback counts down the
			// current group.
			MemoryTrimmer.runWhenDone(new StepCompletion(this), bit);
			bits &= ~bit;
		}
	}

	/**
	 * Check if this group is the last group in the progress tracker
	 *
	 * @return True if this is the last group, false otherwise
	 */
	final boolean isLastGroup() {
		// Compares against the mask count, so the result depends on the index that dispatchGroup
		// advanced.
		return group == groupMasks.length - 1;
	}
}
