/*
 * Holds a card view together with its binder, both fixed at construction; it has no behaviour of
 * its own.
 */
package unnamed;

import android.view.View;

/**
 * A card view with the binder that binds ads into it.
 */
public class BaseAdViewWrapper {
    protected final View view;
    protected final BaseAdViewBinder binder;

    protected BaseAdViewWrapper(View view, BaseAdViewBinder binder) {
        this.view = view;
        this.binder = binder;
    }
}
