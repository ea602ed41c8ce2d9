/*
 * Pairs a menu entry's id, icon, text and type with the view it is bound to. bind walks the direct
 * children of an inflated row, setting the text on a TextView and a drawable on an ImageView.
 * iconDrawable, which MenuButton also uses, turns an icon resource into a drawable id.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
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
    /**
     * Public and mutable; bind does not read it.
     */
    public boolean longClickable;
    /**
     * Set by bind to the row bound last.
     */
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
            // Only direct children are looked at. A zero text or icon id leaves that child
            // untouched.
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
     * An icon string refers to its drawable, as "@drawable/name": the drawable's id; 0 when there
     * is none.
     */
    static int iconDrawable(Resources resources, int iconId) {
        TypedValue value = new TypedValue();
        // With resolveRefs false the reference is not followed, so its target id can be read.
        resources.getValue(iconId, value, false);
        // For "@drawable/name" the type is TYPE_REFERENCE and data holds that drawable's id. A
        // plain string or any other value gives 0.
        return value.type == TypedValue.TYPE_REFERENCE ? value.data : 0;
    }
}
