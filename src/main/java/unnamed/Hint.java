/*
 * Contract between a hint and its host. show and dismiss drive it, release frees it, and the
 * pending flag tracks whether it still waits to be shown.
 */
package unnamed;

import android.app.Activity;

/**
 * A hint the app can show over its UI. A hint may wait to be shown, may be restored after a
 * restart and, when persistent, stays pending across sessions until it is seen.
 */
public interface Hint {
    HintType getType();

    void show(Activity activity);

    void dismiss();

    void release();

    boolean isShowing();

    boolean isPending();

    void setPending(boolean pending);

    boolean isPersistent();

    void setRestored(boolean restored);
}
