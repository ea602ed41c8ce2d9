/*
 * Fetches the PopupShower that the context exposes under a named system service.
 */
package unnamed;

import android.content.Context;

public final class PopupShowers {

    public static PopupShower getPopupShower(Context context) {
        return (PopupShower) context.getSystemService("com.opera.android.ui.POPUP_SHOWER_SERVICE");
    }
}
