/*
 * Lets a ViewModelProvider build the bottom bar's view model, which needs the update manager
 * passed in.
 */
package unnamed;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.opera.android.bar.BottomNavigationBarViewModel;

/**
 * Makes the bottom navigation bar's view model with the update manager.
 */
final class BottomNavViewModelFactory implements ViewModelProvider.Factory {
    private final UpdateManager updateManager;

    BottomNavViewModelFactory(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always builds this one model; asking for any other class fails
        // with ClassCastException where the result is used.
        return (T) new BottomNavigationBarViewModel(updateManager);
    }
}
