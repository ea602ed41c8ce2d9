/*
 * Drains the UI manager's task scheduler when run, letting queued UI work execute.
 */
package unnamed;

final class BrowserActivity$7 implements Runnable {

	public final void run()
	{
		activity.uiManager.taskScheduler.drain();
	}
	
	final BrowserActivity activity;

	BrowserActivity$7(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
}
