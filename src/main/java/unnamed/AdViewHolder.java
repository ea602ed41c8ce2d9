/*
 * Abstract RecyclerView view holder for ad rows that only passes the item view to the base class.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(@NonNull final View view) {
        super(view);
    }
}
