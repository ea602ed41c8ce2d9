/*
 * Keeps a bounded, lock-guarded list of recent non-fatal errors and, when installed as the
 * uncaught handler, writes a crash file that includes them. report adds to the list and trimMemory
 * empties it. prepare and hasPendingReports work on the report folder. uncaughtException writes
 * the file and then chains to previousHandler.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects non-fatal errors and, once installed as the default handler, writes each crash to a
 * report file in the cache folder before passing it on to the previous handler.
 */
public final class ErrorReporter implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ErrorReporter";
    private static final int MAX_RECENT = 20;
    private static final List<String> recent = new ArrayList<>();
    /**
     * Set through setForeground and written into each crash report.
     */
    private static volatile boolean foreground;

    public Thread.UncaughtExceptionHandler previousHandler;
    public BreakpadConfig breakpadConfig;

    public static void report(Throwable error) {
        report(error, 0);
    }

    /** Records a non-fatal error; the kind tells the reports of one caller apart. */
    public static void report(Throwable error, int kind) {
        Log.w(TAG, "Reported error (" + kind + ")", error);
        synchronized (recent) {
            // Example: with 20 entries stored, a 21st report drops the oldest before adding, so
            // the list never goes past 20.
            if (recent.size() == MAX_RECENT) {
                recent.remove(0);
            }
            // Each line is the kind, a colon and the error's toString.
            recent.add(kind + ": " + error);
        }
    }

    /** Makes sure the report folder exists before a crash needs it. */
    public static void prepare() {
        File dir = reportDir();
        if (dir != null) {
            dir.mkdirs();
        }
    }

    /** Whether an earlier run left a crash report. */
    public static boolean hasPendingReports() {
        File dir = reportDir();
        // A null or unreadable folder counts as no reports; any file in it counts as one.
        String[] files = dir != null ? dir.list() : null;
        return files != null && files.length > 0;
    }

    public static void setForeground(boolean isForeground) {
        foreground = isForeground;
    }

    public static void trimMemory() {
        synchronized (recent) {
            recent.clear();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        File dir = reportDir();
        // Writes only when the folder exists or can be made; without an app context nothing is
        // written.
        if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
            // The name carries the crash time in milliseconds, so separate crashes get separate
            // files.
            File file = new File(dir, "crash-" + System.currentTimeMillis() + ".txt");
            try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
                out.println("thread: " + thread.getName() + ", foreground: " + foreground);
                // Held while writing, so a report on another thread can't change the list
                // mid-loop.
                synchronized (recent) {
                    for (String line : recent) {
                        out.println("earlier: " + line);
                    }
                }
                error.printStackTrace(out);
            } catch (IOException e) {
                Log.e(TAG, "Cannot write the crash report", e);
            }
        }
        // Chained whether or not the file was written, so the previous handler still sees every
        // crash.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, error);
        }
    }

    private static File reportDir() {
        Context context = ServiceLocator.getAppContext();
        return context != null ? new File(context.getCacheDir(), "crash_reports") : null;
    }
}
