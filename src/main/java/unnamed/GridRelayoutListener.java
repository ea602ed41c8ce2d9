/*
 * Reacts to layout and favorite changes on the grid by starting child animations and requesting a
 * relayout when they end. animateAndLayout attaches a listener to the first child animator only,
 * so the end or cancellation of that one animator triggers the layout; with no animators it
 * requests layout directly. Favorite changes also clear cached layouts and refresh the grid.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.opera.android.favorites.FavoriteGridView;

public final class GridRelayoutListener implements FavoriteLayoutObserver {
    final FavoriteGridView grid;

    private GridRelayoutListener(FavoriteGridView grid) {
        this.grid = grid;
    }

    public GridRelayoutListener(FavoriteGridView grid, byte b) {
        this(grid);
    }

    // Animates the children and relayouts once the first animation finishes.
    private void animateAndLayout() {
        Animator.AnimatorListener layoutDoneListener = null;
        boolean hasAnimations = false;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            ViewPropertyAnimator animator = FavoriteGridView.animateChild(grid, child);
            if (animator != null) {
                hasAnimations = true;
                // Only the first animator gets the listener, so the layout follows that animation
                // rather than the others.
                if (layoutDoneListener == null) {
                    layoutDoneListener = new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // Cancellation is treated as an end, so the layout still happens.
                            onAnimationEnd(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            grid.requestLayout();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }
                    };
                    animator.setListener(layoutDoneListener);
                }
            }
        }
        // An empty grid gets no layout request.
        if (!hasAnimations && grid.getChildCount() > 0) {
            grid.requestLayout();
        }
    }

    @Override
    public void onLayoutChanged() {
        this.animateAndLayout();
    }

    @Override
    public void onFavoriteChanged(FavoriteItem fav) {
        // The item's cached layout and the shared cache are cleared so the next pass recomputes
        // them.
        fav.cachedLayout = null;
        this.animateAndLayout();
        FavoriteLayoutCache.clear();
        FavoriteRefresher.refresh(this.grid);
    }

    @Override
    public void onFavoriteEvent(FavoriteItem fav, int event) {
        // Only top-level additions clear the layout cache; removals do nothing here.
        if (event == FavoriteEvents.ADDED && fav.isTopLevel()) {
            FavoriteLayoutCache.clear();
        } else if (event == FavoriteEvents.REMOVED) {
        }
    }

    @Override
    public void onFavoriteChange(FavoriteFolder folder) {
        // A folder holding one item lays out at once, without animation.
        if (folder.size() == 1) {
            this.grid.requestLayout();
        } else {
            this.animateAndLayout();
        }
        FavoriteRefresher.refresh(this.grid);
    }
}
