/*
 * Extracts a native library from a zip package file. The target file's name selects the entry, and
 * the device's ABIs are tried in their preference order. The entry is streamed into a sibling
 * ".tmp" file, which is then renamed over the target, so the target never holds a half-written
 * copy.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks the main native library from the installed package into the app's libs folder.
 */
public final class NativeLibraryInstaller {
    private final Context context;

    public NativeLibraryInstaller(Context context) {
        this.context = context;
    }

    /**
     * Copies lib/ABI/NAME for the first supported ABI found in the package file to the target,
     * through a temporary file. Returns false when the package has no such entry.
     */
    public final boolean install(String source, File target) throws IOException {
        try (ZipFile zip = new ZipFile(source)) {
            // SUPPORTED_ABIS lists the preferred ABI first; on a device reporting arm64-v8a then
            // armeabi-v7a, the arm64-v8a entry wins when both exist.
            for (String abi : Build.SUPPORTED_ABIS) {
                ZipEntry entry = zip.getEntry("lib/" + abi + "/" + target.getName());
                if (entry == null) {
                    continue;
                }
                File dir = target.getParentFile();
                // The parent folder is created only when it is missing; if mkdirs fails, an
                // IOException stops the install before any file is written.
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                File tmp = new File(target.getPath() + ".tmp");
                // Both streams close before the rename, so the temporary file is fully written
                // when it moves.
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[16384];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                // If the rename fails, the temporary file is removed and the target is left as it
                // was.
                if (!tmp.renameTo(target)) {
                    tmp.delete();
                    throw new IOException("Cannot write " + target);
                }
                return true;
            }
        }
        // Reached when no ABI has a matching entry; the try block closes the zip in every case.
        return false;
    }
}
