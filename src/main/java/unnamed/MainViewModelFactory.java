/*
 * Builds the main activity's view model, handing it the update manager given at construction.
 */
package unnamed;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.opera.android.OperaMainActivityViewModel;

/**
 * Makes the main activity's view model with the update manager.
 */
final class MainViewModelFactory implements ViewModelProvider.Factory {
    private final UpdateManager updateManager;

    MainViewModelFactory(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is ignored; asking for any other model class fails with a
        // ClassCastException at the caller.
        return (T) new OperaMainActivityViewModel(updateManager);
    }
}
