/*
 * Implements all three TextWatcher callbacks as no-ops, so a subclass overrides only the ones it
 * uses.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher that does nothing until a subclass overrides what it needs.
 */
public abstract class TextWatcherBase implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
