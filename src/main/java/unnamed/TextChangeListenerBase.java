/*
 * Lets a subclass of ObservableEditText listener override only text or focus changes, since both
 * callbacks do nothing by default.
 */
package unnamed;

import com.opera.android.custom_views.ObservableEditText;

/**
 * A listener of an {@link ObservableEditText} that acts only on the changes it overrides.
 */
public abstract class TextChangeListenerBase implements ObservableEditText.Listener {
    @Override
    public void onTextChanged(ObservableEditText text) {
    }

    @Override
    public void onFocusChanged(ObservableEditText text, boolean focused) {
    }
}
