/*
 * Exposes, as LiveData derived from the update manager's state stream, whether an update is in any
 * of several in-progress or pending states.
 */
package com.opera.android.bar;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import unnamed.UpdateManager;
import unnamed.UpdateState;

public class BottomNavigationBarViewModel extends ViewModel {

    public final LiveData<Boolean> updateAvailable;

    public BottomNavigationBarViewModel(UpdateManager updateManager) {
        LiveData<UpdateState> data = updateManager.getState();
        // True only for the six listed states; any other state, including null, maps to false.
        Function<UpdateState, Boolean> predicate = state ->
                        state == UpdateState.UPDATE_AVAILABLE ||
                                state == UpdateState.DOWNLOADING ||
                                state == UpdateState.READY_FOR_INSTALL ||
                                state == UpdateState.INSTALLING ||
                                state == UpdateState.EXPLICIT_CHECK_IN_PROGRESS ||
                                state == UpdateState.TEMPORARY_FAILURE;
        // Transformations.map re-evaluates the predicate each time the source emits while the
        // result is being observed.
        updateAvailable = Transformations.map(data, predicate);
    }
}
