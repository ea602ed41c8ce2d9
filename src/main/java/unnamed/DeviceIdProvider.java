/*
 * Writes byte data to a named file in a folder that the BookmarkFile kind resolves from the app
 * context, and reports the platform build id.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stores the data files that the engine hands over, and tells the build the engine runs on.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    /** Writes the data under the name in the folder of its kind, replacing an older file. */
    public static void store(BookmarkFile folder, String name, byte[] data) {
        File dir = folder.getDirectory(ServiceLocator.getAppContext());
        // The result of mkdirs is not checked; if the folder still does not exist, opening the
        // stream throws and the catch below handles it.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            // Removes the partial file that a failed write leaves behind; the caller is not told
            // of the failure.
            file.delete();
        }
    }

    public static String getBuildId() {
        return Build.ID;
    }
}
