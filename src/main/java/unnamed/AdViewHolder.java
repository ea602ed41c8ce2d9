package unnamed;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Common base for ad view holders.
 */
abstract class AdViewHolder extends RecyclerHolder {
    public AdViewHolder(@NonNull final View view) {
        super(view);
    }
}
