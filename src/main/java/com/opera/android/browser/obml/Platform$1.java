package com.opera.android.browser.obml;

import android.os.Looper;

import unnamed.AsyncHandler;

public final class Platform$1 extends AsyncHandler {
	Platform$1(Looper looper) {
		super(looper);
	}

	@Override
	public final void onDispatch() {
		// Pending work is dispatched on the looper the handler was built with.
		Platform.dispatchPending();
	}
}
