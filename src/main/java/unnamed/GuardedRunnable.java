/*
 * Runnable base that marks itself done when run and carries an enabled flag.
 */
package unnamed;

abstract class GuardedRunnable implements Runnable {

	private boolean done;
	boolean enabled = true;

	private GuardedRunnable() { }

	GuardedRunnable(byte unused) {
		this();
	}

	@Override
	public void run() {
		done = true;
	}
}
