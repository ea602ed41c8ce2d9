package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.favorites.FavoriteManager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookmarksFragmentTest {
    /** Opens the page menu as the bottom bar's menu button does and taps the item of that label. */
    public static void pickPageMenuItem(Activity browser, String label) throws Exception {
        // Shows the menu anchored to the bottom bar's menu icon, as a tap on it does. The popup is
        // its own window, not part of the activity's views.
        BrowserActivity.showPageMenu((BrowserActivity) browser, browser.findViewById(R.id.menu_icon));
        shadowOf(Looper.getMainLooper()).idle();
        // WindowManagerGlobal keeps every attached window root in its private mViews list, and the
        // last entry is taken as the newest window, the menu just shown.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        ListView list = findList((View) roots.get(roots.size() - 1));
        // Every item whose value equals the label is clicked, not only the first. getChildAt(i)
        // assumes row i is laid out at child index i, which holds while the list shows from its
        // top.
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first ListView under view, the view itself included; returns null
     * when there is none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void bookmarksListTheSavedFavoritesAndATapOpensOne() throws Exception {
        Activity browser = new AppRun().run(null);
        FavoriteManager.getInstance().addFavorite("Example", "http://example.com/", null);
        // Picks the item labelled "Add to bookmarks", after which the panel container holds the
        // list checked below.
        pickPageMenuItem(browser, "Add to bookmarks");

        ListView list = findList(browser.findViewById(R.id.panel_fragment_container));
        // Only the one favorite added above is listed.
        assertEquals(1, list.getCount());
        TextView row = (TextView) list.getChildAt(0);
        assertEquals("Example", row.getText().toString());
        list.performItemClick(row, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap closes the panel, so no list remains in its container, and it loads the bookmark
        // in the active tab.
        assertNull(findList(browser.findViewById(R.id.panel_fragment_container)));
        assertEquals("http://example.com/", ((BrowserActivity) browser).tabManager.getActiveTab().getUrl());
    }
}
