package unnamed;

/**
 * Stores each new scale on the sidebar controller and applies it to the sidebar view when one
 * exists; otherwise the value is only kept.
 */
final class ScaleChangeListener
	implements ScaleListener
{

	public final void onScaleChanged(float f)
	{
		SidebarController controller = activity.sidebarController;
		controller.scale = f;
		if (controller.view != null)
			controller.view.setScale(controller.scale);
	}

	private final BrowserActivity activity;
	
	ScaleChangeListener(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
}
