/*
 * Answers from the app resources' configuration whether a hardware keyboard is in use.
 */
package unnamed;

import android.content.res.Configuration;

final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /**
     * Whether a hardware keyboard is attached and open.
     */
    static boolean hasHardwareKeyboard() {
        Configuration configuration = ServiceLocator.getResources().getConfiguration();
        // Any keyboard type but NOKEYS counts, and an undefined hidden state counts as open.
        return configuration.keyboard != Configuration.KEYBOARD_NOKEYS
                && configuration.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_YES;
    }
}
