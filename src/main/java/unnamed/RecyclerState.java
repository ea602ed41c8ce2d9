/*
 * A RecyclerView.State whose item count and pre-layout flag are plain public fields, which the
 * caller sets directly before a layout pass.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * The state of one layout pass of a recycler list: how many items the adapter holds and whether
 * the pass is the pre-layout of an animated change.
 */
public class RecyclerState extends RecyclerView.State {
    public boolean inPreLayout;
    public int itemCount;

    @Override
    public final int getItemCount() {
        return itemCount;
    }
}
