package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.OperaMenu;

/**
 * An entry of the main menu: its view id, icon, text and when it shows.
 */
public class MenuEntry {
    public final int id;
    final int iconId;
    final int textId;
    public final MenuItemType type;
    public boolean longClickable;
    View view;

    public MenuEntry(int id, int iconId, int textId, MenuItemType type) {
        this.id = id;
        this.iconId = iconId;
        this.textId = textId;
        this.type = type;
    }

    /**
     * Fills an inflated entry view: id, icon, text, and the menu as its click listener.
     */
    public void bind(ViewGroup itemView, OperaMenu menu) {
        view = itemView;
        itemView.setId(id);
        itemView.setOnClickListener(menu);
        for (int i = 0; i < itemView.getChildCount(); i++) {
            View child = itemView.getChildAt(i);
            if (child instanceof TextView && textId != 0) {
                ((TextView) child).setText(textId);
            } else if (child instanceof ImageView && iconId != 0) {
                int drawable = iconDrawable(itemView.getResources(), iconId);
                if (drawable != 0) {
                    ((ImageView) child).setImageResource(drawable);
                }
            }
        }
    }

    /**
     * An icon string names its drawable, as "@drawable/name"; 0 when there is none.
     */
    static int iconDrawable(Resources resources, int iconId) {
        String reference = resources.getString(iconId);
        int slash = reference.lastIndexOf('/');
        if (slash < 0) {
            return 0;
        }
        return resources.getIdentifier(reference.substring(slash + 1), "drawable",
                resources.getResourcePackageName(iconId));
    }
}
