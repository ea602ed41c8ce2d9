/*
 * The annotations map the lifecycle's pause and resume events onto these methods. Both are empty,
 * so a subclass overrides only the ones it needs.
 */
package com.opera.android.ui;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * Follows the activity's pause and resume, once added as an observer of its lifecycle.
 */
public abstract class UiBridge implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }
}
