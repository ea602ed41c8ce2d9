/*
 * A single-method hook for key handling, with no other popup state.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * Gets the key events that reach a popup's window; returns true for a handled event.
 */
public interface PopupMenuPresenter {
    boolean onKeyEvent(KeyEvent event);
}
