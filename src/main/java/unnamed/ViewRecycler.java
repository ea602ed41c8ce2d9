/*
 * Keeps a list of reusable views for each view type and resets a view's animation and translation
 * when it is pooled.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public final class ViewRecycler {
    /**
     * Pool of recycled views for each view type.
     */
    public final Map<FavoriteViewType, LinkedList<View>> viewPools = new HashMap<>();

    public ViewRecycler() {
        // Every enum value gets an empty pool, so looking up any known type never returns null.
        for (int i=0;i<FavoriteViewType.values().length;i++){
            viewPools.put(FavoriteViewType.values()[i], new LinkedList<View>());
        }
    }


    public final void recycleView(FavoriteViewType type, View view) {
        // The view is pooled first, then its animations are cancelled and its offsets cleared, so
        // it comes back without stale movement.
        viewPools.get(type).add(view);
        ViewPropertyAnimator animate = view.animate();
        animate.cancel();
        animate.setListener(null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        view.clearAnimation();
    }

}
