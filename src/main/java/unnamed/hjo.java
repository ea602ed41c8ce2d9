/*
 * Adds no state or behaviour: the constructor passes all eleven arguments unchanged to
 * ObmlContextMenuInfo, and the class also carries the gzs type.
 */
package unnamed;

import com.opera.android.browser.obml.OBMLView;

/**
 * The context menu data that OBMLView creates for native code.
 */
public final class hjo extends ObmlContextMenuInfo implements gzs {
    public hjo(OBMLView view, boolean selectable, boolean draggable, boolean editable, boolean hasAltText,
            String altText, String url, String imageSource, String title, int targetX, int targetY) {
        super(view, selectable, draggable, editable, hasAltText, altText, url, imageSource, title, targetX, targetY);
    }
}
