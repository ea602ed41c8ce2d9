/*
 * Wraps the input method service to hide the soft keyboard; get builds a new instance on every
 * call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
final class KeyboardDismisser {
    private final InputMethodManager inputMethodManager;

    private KeyboardDismisser(InputMethodManager inputMethodManager) {
        this.inputMethodManager = inputMethodManager;
    }

    static KeyboardDismisser get(Context context) {
        return new KeyboardDismisser((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    final void dismiss(View view) {
        // getSystemService can return null, in which case dismiss does nothing.
        if (inputMethodManager != null) {
            // Flags 0 asks to hide the keyboard however it was shown.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
