package unnamed;

final class BrowserActivity$13$1 implements Runnable {

	public final void run()
	{
		// Shown after a 100 ms delay, once the new tab has opened.
		Snackbar.make(owner.activity, 2131362396).show(true);
	}

	final BrowserActivity$13 owner;
	
	BrowserActivity$13$1(BrowserActivity$13 _cls13)
	{
		owner = _cls13;
	}
}
