/*
 * Carries what native code found at a long-pressed point of an OBMLView into the context menu:
 * flags, link, image source, title and alt text, plus a target point. Text checks, selection and
 * copy are passed back to the view at that point. isVideo and isAudio always return false, and
 * getUrl and getLinkUrl return the same value.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.browser.obml.OBMLView;

public class ObmlContextMenuInfo implements ContextMenuInfo {

    private final boolean editable;
    final OBMLView view;
    private final boolean selectable;
    private final boolean draggable;
    private final boolean hasAltText;
    private final String title;
    private final String url;
    private final String imageSource;
    private final String altText;
    /**
     * The point handed back to the view for text lookup, selection and copy.
     */
    private final int targetX;
    private final int targetY;

    public ObmlContextMenuInfo(OBMLView view,
                               boolean selectable, boolean draggable, boolean editable, boolean hasAltText,
                               String altText, String url, String imageSource, String title, int targetX, int targetY) {
        this.view = view;
        this.selectable = selectable;
        this.draggable = draggable;
        this.editable = editable;
        this.hasAltText = hasAltText;
        this.altText = altText;
        this.url = url;
        this.imageSource = imageSource;
        this.title = title;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public final boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public final boolean isDraggable() {
        return this.draggable;
    }

    @Override
    public final boolean isVideo() {
        return false;
    }

    @Override
    public final boolean isEditable() {
        return this.editable;
    }

    @Override
    public final boolean hasUrl() {
        // Null and empty both count as no link.
        return !TextUtils.isEmpty(this.url);
    }

    @Override
    public final boolean isAudio() {
        return false;
    }

    @Override
    public final boolean hasText() {
        // Asked of the view on each call rather than stored, so the answer follows the view's
        // current state.
        return this.view.hasSelectionTextAt(this.targetX, this.targetY);
    }

    @Override
    public final String getAltText() {
        return this.altText;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String getImageSource() {
        return this.imageSource;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getLinkUrl() {
        return this.url;
    }

    @Override
    public final void selectText() {
        this.view.showSelection(
                this.targetX, this.targetY);
    }

    @Override
    public final BrowserPage getPage() {
        // The view itself serves as the page.
        return this.view;
    }

    @Override
    public final void copyText() {
        this.view.copyTextAt(this.targetX, this.targetY);
    }

}
