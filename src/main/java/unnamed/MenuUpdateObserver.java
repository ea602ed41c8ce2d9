/*
 * An Observer bound to one menu at construction, for LiveData of UpdateState.
 */
package unnamed;

import android.arch.lifecycle.Observer;

import com.opera.android.OperaMenu;

/**
 * Refreshes the main menu when the state of an app update changes, so that its update item
 * shows the new state.
 */
final class MenuUpdateObserver implements Observer<UpdateState> {
    private final OperaMenu menu;

    MenuUpdateObserver(OperaMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onChanged(UpdateState state) {
        // The state value is not read, and every delivered change triggers a refresh, even one
        // that sets the same state again.
        OperaMenu.refreshIfVisible(menu);
    }
}
