/*
 * Menu-side view model that holds the UpdateManager through its base class and adds no members.
 */
package com.opera.android;

import unnamed.UpdateManager;

public class OperaMenuViewModel extends InAppUpdateViewModelBase {

	public OperaMenuViewModel(UpdateManager updateManager) {
		super(updateManager);
	}

}
