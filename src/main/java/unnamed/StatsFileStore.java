/*
 * Keeps pending statistics records as files in one directory, one record per file. newKey makes a
 * file name whose leading timestamp makes a lexical sort put the oldest file first, and
 * listStatsFiles relies on that order. write only prepares a FileWrite, and the bytes reach disk
 * atomically when its commit runs. deleteStatsFile returns a task that removes the file on the
 * store's scheduler once it is started.
 */
package unnamed;

import android.util.AtomicFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The statistics files waiting for upload, one record a file in one folder; file work runs on the
 * store's scheduler.
 */
public final class StatsFileStore {
    public final StatsFileFormat format;
    public final File directory;
    public final WorkScheduler executor;

    public StatsFileStore(StatsFileFormat format, File directory, WorkScheduler executor) {
        this.format = format;
        this.directory = directory;
        this.executor = executor;
    }

    /**
     * Reads the whole file into memory in 8 KB chunks, so an empty file gives an empty array;
     * try-with-resources closes the stream even when a read throws.
     */
    public static byte[] readFileBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The names of the stored files, oldest name first, without those still being written. */
    public final List<String> listStatsFiles() {
        // File.list returns null when the directory does not exist or cannot be read; that case
        // gives an empty list instead of an exception.
        String[] names = directory.list();
        if (names == null) {
            return new ArrayList<>();
        }
        // The sort is lexical, which matches creation order only because newKey pads the time to a
        // fixed width.
        Arrays.sort(names);
        List<String> files = new ArrayList<>();
        for (String name : names) {
            // AtomicFile's copies while a file is written.
            if (!name.endsWith(".new") && !name.endsWith(".bak")) {
                files.add(name);
            }
        }
        return files;
    }

    /** A name for a new stats file: its creation time comes first, so names sort oldest first. */
    public final String newKey() {
        // The time is zero-padded to 13 digits, so 42 ms would give 0000000000042 and sort before
        // later times; the random UUID keeps two files created in the same millisecond from
        // getting the same name.
        return String.format(Locale.US, "%013d-%s", System.currentTimeMillis(), UUID.randomUUID());
    }

    /** A write of a stats file under its name, made when committed. */
    public final FileWrite write(String name, byte[] bytes) {
        // Nothing touches the disk here; the byte array is kept by reference, so it must not
        // change before commit.
        return new FileWrite(new File(directory, name), bytes);
    }

    /** Deletes the file on the store's scheduler once the task is started. */
    public final Task deleteStatsFile(String name) {
        // The File is built now, but the delete runs only when the task is started, on the
        // executor.
        File file = new File(directory, name);
        return Task.of(() -> file.delete()).subscribeOn(executor);
    }

    /** The bytes of one stats file, written whole or not at all. */
    public static final class FileWrite {
        private final File file;
        private final byte[] bytes;

        FileWrite(File file, byte[] bytes) {
            this.file = file;
            this.bytes = bytes;
        }

        public void commit() throws IOException {
            // The directory is created on demand, so the first write works even before any file
            // exists.
            file.getParentFile().mkdirs();
            AtomicFile atomicFile = new AtomicFile(file);
            // If startWrite itself throws, there is no stream to fail and the exception goes
            // straight to the caller.
            FileOutputStream out = atomicFile.startWrite();
            try {
                out.write(bytes);
                // finishWrite makes the new content replace the old file as a whole.
                atomicFile.finishWrite(out);
            } catch (IOException e) {
                // failWrite drops the partial file so a failed write leaves the earlier content,
                // then the error is rethrown to the caller.
                atomicFile.failWrite(out);
                throw e;
            }
        }
    }
}
