/*
 * Every method has an empty default, so a host overrides only what it handles. show routes to
 * showSheetFragment, and a dimmer tap is ignored unless overridden.
 */
package unnamed;

import com.opera.android.Dimmer;

/**
 * What takes part in showing sheets: the activity adds and removes the sheet fragments, and a
 * sheet reacts to a tap on the dimmer behind it.
 */
public interface SheetHost extends DimmerListener {
    default void showSheetFragment(SheetFragment fragment, String tag) {
    }

    /** Shows the sheet's fragment under the tag. */
    default void show(SheetFragment fragment, String tag) {
        showSheetFragment(fragment, tag);
    }

    default void removeSheetFragment(String tag) {
    }

    @Override
    default void onDimmerClick(Dimmer dimmer) {
    }
}
