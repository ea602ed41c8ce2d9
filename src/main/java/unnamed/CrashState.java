/*
 * Owns a channel that appends fingerprint bytes to a fingerprints file under the app's crash
 * folder, creating the folder first when needed.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What is known of the last crash; its channel sends crash fingerprints on to the crash
 * report folder, where the next report picks them up.
 */
public final class CrashState {
    /**
     * Writes fingerprints to a file of the app's crash report folder.
     */
    public static final class Channel {
        private final File file;

        Channel(File file) {
            this.file = file;
        }

        public void send(byte[] data) throws IOException {
            File dir = file.getParentFile();
            // Throws only when the folder is absent and cannot be created.
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            // Opens in append mode, so each send adds to earlier data; the finally block closes
            // the stream even if the write fails.
            FileOutputStream out = new FileOutputStream(file, true);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        }
    }

    public final Channel channel;

    public CrashState() {
        channel = new Channel(new File(new File(ServiceLocator.getAppContext().getFilesDir(), "crash"), "fingerprints"));
    }
}
