/*
 * Pairs a card's root view with the holder bound to it; both are fixed at construction and open to
 * subclasses.
 */
package unnamed;

import android.view.View;

/**
 * A card view with the native ad holder that binds ads into it.
 */
public class NativeAdHolderWrapper {
    protected final View itemView;
    protected final NativeAdHolderBase holder;

    protected NativeAdHolderWrapper(View itemView, NativeAdHolderBase holder) {
        this.itemView = itemView;
        this.holder = holder;
    }
}
