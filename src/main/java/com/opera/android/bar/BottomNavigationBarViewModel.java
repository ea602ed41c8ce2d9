package com.opera.android.bar;

import android.arch.lifecycle.LiveData;

import unnamed.FilteredObserver;
import unnamed.LiveDataSource;
import unnamed.MediatorLiveData;
import unnamed.Predicate;
import unnamed.UpdateManager;
import unnamed.UpdateState;
import unnamed.ViewModel;

/**
 * Exposes whether the update indicator should show, derived from the update manager's state.
 */
public class BottomNavigationBarViewModel extends ViewModel {

    public final LiveData<Boolean> updateAvailable;

    public BottomNavigationBarViewModel(UpdateManager updateManager) {
        LiveData data = updateManager.getState();
        // True for any state where an update is available, in progress, being checked explicitly
        // or temporarily failed.
        Predicate predicate = (Predicate<UpdateState, Boolean>) state ->
                        state == UpdateState.UPDATE_AVAILABLE ||
                                state == UpdateState.DOWNLOADING ||
                                state == UpdateState.READY_FOR_INSTALL ||
                                state == UpdateState.INSTALLING ||
                                state == UpdateState.EXPLICIT_CHECK_IN_PROGRESS ||
                                state == UpdateState.TEMPORARY_FAILURE;
        MediatorLiveData mediator = new MediatorLiveData<>();
        FilteredObserver observer = new FilteredObserver(mediator, predicate);
        LiveDataSource source = new LiveDataSource<>(data, observer);
        // Adding the same source twice is only allowed with the same observer; a different one is
        // rejected below.
        LiveDataSource existing = (LiveDataSource) mediator.sources.putIfAbsent(data, source);
        if (existing != null && existing.observer != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        // A newly added source is only observed while the mediator has active observers.
        if (existing == null && mediator.hasActiveObservers()) {
            source.activate();
        }
        updateAvailable = mediator;
    }
}
