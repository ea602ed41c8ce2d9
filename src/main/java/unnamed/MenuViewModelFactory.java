/*
 * Hands the update manager to each OperaMenuViewModel it creates.
 */
package unnamed;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.opera.android.OperaMenuViewModel;

/**
 * Makes the main menu's view model with the update manager.
 */
final class MenuViewModelFactory implements ViewModelProvider.Factory {
    private final UpdateManager updateManager;

    MenuViewModelFactory(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Whatever class is asked for, it returns an OperaMenuViewModel, so the factory serves
        // only requests for that model.
        return (T) new OperaMenuViewModel(updateManager);
    }
}
