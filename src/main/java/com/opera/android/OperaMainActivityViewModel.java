/*
 * Exposes in-app update actions to the main activity, each a one-line delegation to the
 * UpdateManager held by the base class; isUpdateReady reads the current state value and compares
 * it with READY_FOR_INSTALL.
 */
package com.opera.android;

import unnamed.UpdateManager;
import unnamed.UpdateState;

public class OperaMainActivityViewModel extends InAppUpdateViewModelBase {

	public OperaMainActivityViewModel(UpdateManager updateManager) {
		super(updateManager);
	}

	public final void handleActivityResult(int requestCode, int resultCode) {
		updateManager.onActivityResult(requestCode, resultCode);
	}

	public final void checkForUpdate() {
		updateManager.checkForUpdate();
	}

	public final boolean isUpdateReady() {
		return updateManager.getState().getValue() == UpdateState.READY_FOR_INSTALL;
	}

	public final void completeUpdate() {
		updateManager.completeUpdate();
	}

}
