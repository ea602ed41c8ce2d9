/*
 * Passes every call straight to the update manager given in the constructor; the view model holds
 * no update state of its own.
 */
package com.opera.android;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.support.v4.app.FragmentActivity;

import unnamed.UpdateManager;
import unnamed.UpdateState;

/**
 * A view model that follows an app update through the update manager.
 */
public class InAppUpdateViewModelBase extends ViewModel {
    protected final UpdateManager updateManager;

    public InAppUpdateViewModelBase(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    public final LiveData<UpdateState> getUpdateState() {
        // The LiveData comes straight from the manager, so all observers share one source.
        return updateManager.getState();
    }

    /** Whether an available update should be offered at once. */
    public final boolean shouldPromptUpdate() {
        return updateManager.shouldStartImmediately();
    }

    public final void markPrompted() {
        // Clears the manager's start-immediately request, which is the value shouldPromptUpdate
        // reads.
        updateManager.clearStartImmediately();
    }

    public final void startUpdate(FragmentActivity activity) {
        // The activity is handed on for the update flow to start from.
        updateManager.startUpdate(activity);
    }

    /**
     * The action of the "update ready" snackbar: the downloaded update is installed.
     */
    public final void handleCancel() {
        updateManager.completeUpdate();
    }
}
