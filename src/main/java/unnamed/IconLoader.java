/*
 * Builds the widget's list from the worker's items followed by the top favorites that are not
 * folders, and hands the list to callback. load then renders one square bitmap per entry, in list
 * order, and passes them to an IconsLoadedCallback. The icon at each index therefore belongs to
 * the entry at that index.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.opera.android.app_widget.SearchAndFavoritesWidgetUpdateWorker;
import com.opera.android.favorites.FavoriteManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads what the widget shows: its entries, the search items first and then the top favorites,
 * and one tile icon per entry. A tile icon is the entry's initial on a disc whose color follows
 * the title.
 */
public final class IconLoader {
    private static final int MAX_FAVORITES = 8;
    public final int directoryCount;
    public ItemsCallback callback;

    public IconLoader(int directoryCount) {
        this.directoryCount = directoryCount;
    }

    public void loadItems(Context context) {
        // Copied into a new list, so favorites can be appended without touching the worker's list.
        List<WidgetEntry> items = new ArrayList<>(SearchAndFavoritesWidgetUpdateWorker.loadItems(context));
        FavoriteManager favorites = FavoriteManager.getInstance();
        // Until the favorites are ready, only the worker's items are used.
        if (favorites.isReady()) {
            for (FavoriteItem item : favorites.getTopChildren(MAX_FAVORITES)) {
                // Folders are skipped after the top eight are taken, so fewer than eight favorites
                // may be added.
                if (!item.isFolder()) {
                    items.add((WidgetEntry) item);
                }
            }
        }
        // Without a callback, the loaded list is dropped.
        if (callback != null) {
            callback.onItemsLoaded(items);
        }
    }

    public static void load(Context context, List<WidgetEntry> entries, int size, IconsLoadedCallback callback) {
        List<Bitmap> icons = new ArrayList<>(entries.size());
        for (WidgetEntry entry : entries) {
            icons.add(createTileIcon(entry.getTitle(), size));
        }
        callback.onIconsLoaded(icons);
    }

    public static Drawable load(Context context, int resId) {
        // A resource id of 0 means no icon and yields null.
        return resId != 0 ? context.getResources().getDrawable(resId, context.getTheme()) : null;
    }

    private static Bitmap createTileIcon(String title, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A null or empty title gets a question mark; otherwise only the first character,
        // uppercased, is drawn.
        String text = TextUtils.isEmpty(title) ? "?" : title.substring(0, 1).toUpperCase(Locale.getDefault());
        // Mid-dark colors, so the white initial stays readable.
        float hue = ((text.hashCode() * 47) & 0x7fffffff) % 360;
        paint.setColor(android.graphics.Color.HSVToColor(new float[]{hue, 0.6f, 0.6f}));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(0xffffffff);
        paint.setTextSize(size * 0.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyph sits centered on the disc.
        canvas.drawText(text, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        return bitmap;
    }
}
