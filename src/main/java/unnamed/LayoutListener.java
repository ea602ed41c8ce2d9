/*
 * Registered as a global layout listener. After every layout pass it compares the content child's
 * four edges with the last recorded ones. It invalidates the card only when an edge moved, so an
 * unchanged layout causes no extra redraw.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.opera.android.custom_views.CardView;

/**
 * Keeps the bounds of a card's content child after each layout, and redraws the card when they
 * change, so its background can follow the content.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CardView card;
    public final Rect contentBounds = new Rect();

    public LayoutListener(CardView card, byte unused) {
        this.card = card;
    }

    @Override
    public void onGlobalLayout() {
        View content = CardView.getContentView(card);
        // With no content child the recorded bounds stay as they were and nothing is redrawn.
        if (content == null) {
            return;
        }
        int left = content.getLeft();
        int top = content.getTop();
        int right = content.getRight();
        int bottom = content.getBottom();
        if (contentBounds.left != left || contentBounds.top != top || contentBounds.right != right
                || contentBounds.bottom != bottom) {
            contentBounds.set(left, top, right, bottom);
            card.invalidate();
        }
    }
}
