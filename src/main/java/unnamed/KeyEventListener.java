/*
 * Callback that takes a KeyEvent and returns a boolean result to its caller.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventListener {

    boolean onKeyEvent(KeyEvent event);

}
