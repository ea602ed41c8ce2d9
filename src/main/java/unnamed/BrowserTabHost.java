package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the tabs' thumbnails, large and small, and saves those that changed a while after the
 * last change, when saving is on.
 */
public final class BrowserTabHost {
    /** How long after a thumbnail changes the changed ones are saved. */
    public static final long SAVE_DELAY_MS = 5000;

    public final Map<Tab, LoadResult> thumbnails = new HashMap<>();
    public final Map<Tab, LoadResult> smallThumbnails = new HashMap<>();
    public final Set<Tab> dirtyTabs = new HashSet<>();
    public boolean autoSave = true;
    public Runnable saveTask;
    public ThumbnailListener listener;

    /** Told when a tab gets a new thumbnail. */
    public interface ThumbnailListener {
        void onThumbnailChanged(Tab tab, LoadResult thumbnail, LoadResult smallThumbnail);
    }

    /** Saves the thumbnails of the tabs that changed since the last save, as PNG files. */
    public void saveThumbnails() {
        saveTask = null;
        File dir = new File(ServiceLocator.getAppContext().getCacheDir(), "thumbnails");
        dir.mkdirs();
        for (Tab tab : dirtyTabs) {
            LoadResult thumbnail = thumbnails.get(tab);
            Bitmap bitmap = thumbnail != null ? thumbnail.getBitmap() : null;
            if (bitmap == null) {
                continue;
            }
            File file = new File(dir, tab.getId() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                file.delete();
            }
        }
        dirtyTabs.clear();
    }
}
