package unnamed;

import com.opera.android.OperaMainActivityViewModel;

/**
 * Forwards cancellation of the result flow to the view model's handleCancel and ignores results of
 * any code.
 */
final class MainViewModelListener implements ResultListener {

	public final void onCancelled()
	{
		viewModel.handleCancel();
	}

	public final void onResult(int i)
	{
	}

	private final OperaMainActivityViewModel viewModel;

	MainViewModelListener(OperaMainActivityViewModel operamainactivityviewmodel)
	{
		viewModel = operamainactivityviewmodel;
	}
}
