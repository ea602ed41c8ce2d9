/*
 * Base view holder for progress rows. It ignores layout callbacks and rebinds item state only when
 * the new state differs from the holder's current state.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

public class BaseProgressViewHolder extends BaseViewHolder {
    public BaseProgressViewHolder(@NonNull final View view) {
        super(view);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
    }

    @Override
    public final void onLayout(final int n, final int n2, final int n3, final int n4) {
    }

    @Override
    protected final void bindItem(@NonNull final ViewItem viewItem) {
        super.bindItem(viewItem);
    }

    @Override
    protected final void bindItemState(@NonNull final ViewItem viewItem, @NonNull final ViewState viewState) {
        // currentState is inherited, and the comparison is by reference, not equals.
        if(viewState != currentState)
        super.bindItemState(viewItem, viewState);
    }
}
