/*
 * Holder for a separator row inflated from a design library layout; attachToRoot is false, so the
 * parent supplies layout params but does not receive the view.
 */
package unnamed;

import android.support.design.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

final class NavigationSeparatorHolder extends AdViewHolder {
    public NavigationSeparatorHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutInflater.inflate(R.layout.design_navigation_item_separator, viewGroup, false));
    }
}
