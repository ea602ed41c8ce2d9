/*
 * Computes where a Popup's content goes relative to its anchor. measure must run first, because it
 * fills availableWidth and availableHeight, the anchor rectangle in content coordinates, and the
 * measured sizes of the content and of the optional views above and below it. The fit checks and
 * getHeightFor read those fields. computeAboveRect or computeBelowRect then combine them with
 * computeHorizontalBounds into a final rectangle. getAlignment compares the anchor with the
 * popup's layoutRect to pick a corner.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import com.opera.android.custom_views.Popup;

public final class PopupPositioner {
    final Popup popup;
    public Rect anchorRect;
    public int contentWidth, contentHeight;
    public int belowHeight, aboveHeight;
    public int availableWidth, availableHeight;

    public PopupPositioner(Popup popup) {
        this.popup = popup;
        anchorRect = new Rect();
    }

    public final int getAnchorEdge() {
        return (popup.belowView == null) ? anchorRect.bottom : anchorRect.top;
    }

    /**
     * Space from the anchor's top (or its bottom when an above view exists) down to
     * availableHeight.
     */
    public final int getBelowSpace() {
        return availableHeight - ((popup.aboveView == null) ? anchorRect.top : anchorRect.bottom);
    }

    public final boolean fitsInline() {
        return getHeightFor(PopupPosition.NONE) <= anchorRect.height();
    }

    public final boolean fitsAbove() {
        return getHeightFor(PopupPosition.ABOVE) <= getBelowSpace();
    }

    /**
     * Total height for a placement: the content alone, or the content plus the measured above or
     * below view, minus the matching anchor inset. Any other position value throws.
     */
    public final int getHeightFor(PopupPosition position) {
        final int height;
        switch (position) {
            case NONE: height = contentHeight; break;
            case ABOVE: height = contentHeight + aboveHeight
                                 - Popup.getAnchorTopInset(popup); break;
            case BELOW: height = contentHeight + belowHeight
                                 - Popup.getAnchorBottomInset(popup); break;
            default: throw new IllegalArgumentException(position + " is not supported");
        }
        return height;
    }

    public final void measure(int availableWidth, int availableHeight) {
        // Removes contentOffset from both sides; for example, 1080 with an offset of 16 leaves
        // 1048.
        this.availableWidth = availableWidth - popup.contentOffset * 2;
        this.availableHeight = availableHeight;

        final Rect actualContentInsets = Popup.getContentInsets(popup);
        final Rect r = anchorRect;
        r.set(popup.getAnchorRect());
        // Shifts the anchor from popup coordinates into the content area by subtracting the
        // content insets and the padding.
        r.offset(-actualContentInsets.left - popup.getPaddingLeft(),
                 -actualContentInsets.top - popup.getPaddingTop());

        r.left = Math.max(0, r.left);
        r.top = Math.max(0, r.top);
        // The right edge is clamped to the width passed in, before the offset was removed.
        r.right = Math.min(availableWidth, r.right);
        r.bottom = Math.min(this.availableHeight, r.bottom);

        // The content is measured with mode 0 against the reduced width and the full height; the
        // above and below views are then capped at the content width.
        Popup.measureView(popup.contentView, 0, this.availableWidth, 0,
                          this.availableHeight);
        contentWidth = popup.contentView.getMeasuredWidth();
        contentHeight = popup.contentView.getMeasuredHeight();

        // When a view is absent, its height field keeps whatever value it last held.
        if (popup.aboveView != null) {
            Popup.measureView(popup.aboveView, View.MeasureSpec.AT_MOST, contentWidth,
                              View.MeasureSpec.AT_MOST, this.availableHeight);
            aboveHeight = popup.aboveView.getMeasuredHeight();
        }

        if (popup.belowView != null) {
            Popup.measureView(popup.belowView, View.MeasureSpec.AT_MOST, contentWidth,
                              View.MeasureSpec.AT_MOST, this.availableHeight);
            belowHeight = popup.belowView.getMeasuredHeight();
        }
    }

    /**
     * Fills only left and right. Content at least as wide as the area spans all of it. Otherwise
     * it is aligned by the arrow gravity bits: LEFT aligns it to the anchor's left edge, RIGHT to
     * the anchor's right edge, and neither centres it. It is then shifted back inside the offset
     * margins.
     */
    public final void computeHorizontalBounds(Rect rect, Rect actualContentInsets) {
        if (contentWidth >= availableWidth) {
            rect.left = popup.contentOffset;
            rect.right = popup.contentOffset + availableWidth;
        } else {
            if ((Popup.getArrowSpacing(popup) & Gravity.LEFT) == Gravity.LEFT ||
                (Popup.getArrowSpacing(popup) & Gravity.RIGHT) == Gravity.RIGHT) {
                if ((Popup.getArrowSpacing(popup) & Gravity.LEFT) == Gravity.LEFT) {
                    rect.left = anchorRect.left - actualContentInsets.left;
                } else {
                    rect.left = anchorRect.right - contentWidth + actualContentInsets.right;
                }
            } else {
                // Example: an anchor left of 100, an anchor width of 40 and a content width of 200
                // give left 20 and right 220; with a contentOffset of 32, the rect moves 12 to the
                // right, to 32..232.
                rect.left = anchorRect.left + (anchorRect.width() - contentWidth) / 2;
            }
            rect.right = rect.left + contentWidth;

            if (rect.left < popup.contentOffset) {
                rect.offset(popup.contentOffset - rect.left, 0);
            } else if (rect.right > popup.contentOffset + availableWidth) {
                rect.offset(popup.contentOffset + availableWidth - rect.right, 0);
            }
        }
    }

    /**
     * Sets the rect's bottom at the anchor bottom plus the bottom inset and grows it upward by the
     * height for the given position; with a below view, it rises by one anchor height.
     */
    public final Rect computeAboveRect(boolean clip, PopupPosition position, Rect actualContentInsets) {
        final Rect rect = new Rect();
        computeHorizontalBounds(rect, actualContentInsets);
        rect.bottom = anchorRect.bottom + actualContentInsets.bottom;
        rect.top = rect.bottom - getHeightFor(position);
        if (popup.belowView != null) {
            rect.offset(0, -anchorRect.height());
        }

        // If the rect runs past the top, clip trims it at 0; otherwise it is moved down with its
        // height intact.
        if (rect.top < 0) {
            if (clip) {
                rect.top = 0;
            } else {
                rect.offset(0, -rect.top);
            }
        }

        return rect;
    }

    /**
     * Mirror of computeAboveRect: the top is set at the anchor top minus the top inset, the rect
     * grows downward, drops one anchor height when an above view exists, and is then clipped or
     * shifted up to stay within availableHeight.
     */
    public final Rect computeBelowRect(boolean clip, PopupPosition position, Rect actualContentInsets) {
        final Rect rect = new Rect();
        computeHorizontalBounds(rect, actualContentInsets);
        rect.top = anchorRect.top - actualContentInsets.top;
        rect.bottom = rect.top + getHeightFor(position);
        if (popup.aboveView != null) {
            rect.offset(0, anchorRect.height());
        }

        if (rect.bottom > availableHeight) {
            if (clip) {
                rect.bottom = availableHeight;
            } else {
                rect.offset(0, availableHeight - rect.bottom);
            }
        }

        return rect;
    }

    /**
     * Picks the corner with more room. alignRight is true when the gap right of the anchor is at
     * least the gap on its left, and alignBottom is decided the same way for below versus above;
     * ties go right and bottom.
     */
    public static int getAlignment(PopupPositioner positioner) {
        boolean alignRight = Math.abs(positioner.popup.layoutRect.right - positioner.anchorRect.right)
                           >= Math.abs(positioner.anchorRect.left - positioner.popup.layoutRect.left);
        boolean alignBottom = Math.abs(positioner.popup.layoutRect.bottom - positioner.anchorRect.bottom)
                            >= Math.abs(positioner.anchorRect.top - positioner.popup.layoutRect.top);
        return alignBottom ?
                (alignRight ? PopupAlignment.BOTTOM_RIGHT : PopupAlignment.BOTTOM_LEFT) :
                (alignRight ? PopupAlignment.TOP_RIGHT : PopupAlignment.TOP_LEFT);
    }
}
