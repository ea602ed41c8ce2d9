/*
 * Deferred task that posts, through the event bus, a show-fragment operation for a new
 * ModeFragment built from the captured mode, enabled and animated values.
 */
package unnamed;

final class BrowserActivity$16 implements Runnable {

	public final void run()
	{
		EventBus.post(ShowFragmentOperation.builder(ModeFragment.newInstance(mode, enabled, animated)).build());
	}
	
	final BrowserActivity activity;
	final int mode;
	final boolean enabled;
	final boolean animated;
	
	BrowserActivity$16(BrowserActivity browserActivity, int mode, boolean enabled, 
            boolean animated)
	{
		activity = browserActivity;
		this.mode = mode;
        this.enabled = enabled;
        this.animated = animated;
	}
}
