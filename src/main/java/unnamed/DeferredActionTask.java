package unnamed;

/**
 * Runnable that defers an ActivityAction, executing it against the captured activity only when
 * run.
 */
final class DeferredActionTask
	implements Runnable
{

	DeferredActionTask(BrowserActivity browseractivity, ActivityAction activityAction)
	{
		activity = browseractivity;
		action = activityAction;
	}

	public final void run()
	{
        ActivityAction action1 = action;
        BrowserActivity browseractivity = activity;
		action1.execute(browseractivity);
	}

	private final BrowserActivity activity;
	private final ActivityAction action;
}
