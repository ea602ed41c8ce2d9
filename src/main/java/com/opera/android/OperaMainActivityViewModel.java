package com.opera.android;

import unnamed.UpdateManager;

/**
 * Forwards activity results, update checks and installation to the update manager held by the base
 * class.
 */
public class OperaMainActivityViewModel extends InAppUpdateViewModelBase {

	public OperaMainActivityViewModel(UpdateManager updateManager) {
		super(updateManager);
	}

	public final void handleActivityResult(int requestCode, int resultCode) {
		updateManager.onActivityResult(requestCode, resultCode);
	}

	public final void checkForUpdate() {
		updateManager.startUpdateCheck();
	}

	public final boolean isUpdateReady() {
		return updateManager.isReadyToInstall();
	}

	public final void completeUpdate() {
		updateManager.installUpdate();
	}

}
