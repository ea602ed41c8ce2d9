/*
 * Looks for an earlier finished download from the same page whose file has the same name, and
 * resolves the target name and directory, which the user may override. The search runs once in the
 * constructor and may also fill name. getTargetFile uses the stored name or the download's own
 * name, in the stored directory, the download's directory or a default location. Static helpers
 * test size against a limit set by an experiment, and build a one-off checker to ask about
 * duplicates.
 */
package unnamed;

import android.content.Context;

import com.opera.android.R;
import java.util.Collections;

public final class DuplicateChecker {
    public final Download download;
    public final Download duplicate;
    public final Context context;
    public String name;
    public FilePath directory;

    DuplicateChecker(Context context, Download download) {
        this.context = context;
        this.download = download;
        // findDuplicate reads download and may set name, so it must run after the fields above are
        // assigned.
        duplicate = findDuplicate();
    }

    /**
     * Example: with experiment 2 enabled the limit is 40 * 1024 * 1024 = 41943040 bytes, otherwise
     * 15728640; a size exactly at the limit counts as large.
     */
    public static boolean isLargeDownload(Download download) {
        ExperimentConfig experimentConfig = (ExperimentConfig) ExperimentManager.getInstance().getConfig();
        long limitMb;
        if (experimentConfig.isEnabled(2)) {
            limitMb = 40;
        } else {
            limitMb = 15;
        }
        // limitMb is a long, so the product is computed in long arithmetic and cannot overflow
        // int.
        return download.getTotalSize() >= limitMb * 1024 * 1024;
    }

    public final String getFileName() {
        return name == null ? download.target.getName() : name;
    }

    public final FilePath getTargetFile() {
        String fileName = getFileName();
        // The name is sanitized only when joined to the directory, so the name field keeps the
        // user's text.
        return FilePath.resolve(getDirectory(), DownloadFileNames.sanitizeFileName(fileName));
    }

    public final FilePath getDirectory() {
        FilePath result;
        if (directory != null) {
            result = directory;
        } else {
            result = download.target.getDirectory();
            if (result == null) {
                // Used only when neither an override nor the download's target gives a directory.
                result = AppServices.createLocationHelper().getDefaultDirectory();
            }
        }
        return result;
    }

    private Download findDuplicate() {
        String fileName = TimeUtils.normalize(download.suggestedName);
        // If the suggested name normalizes to null, a name is guessed from the URL and MIME type,
        // with null as the first argument.
        if (fileName == null) {
            fileName = TimeUtils.normalize(
                    DownloadFileNames.guessFileName(null, download.getUrl(), download.getMimeType()));
        }

        if (fileName != null) {
            for (Download other : Collections.unmodifiableList(ServiceLocator.getDownloadManager().downloads)) {
                // The first match in list order wins; the download itself, unfinished downloads,
                // missing files and downloads with no page URL are skipped.
                if (other != download && other.finished &&
                        other.target.exists() &&
                        other.getPageUrl() != null &&
                        other.getPageUrl().equals(download.getPageUrl()) &&
                        fileName.equals(other.target.getName())) {
                    // Storing the match's name makes getFileName return it instead of the
                    // download's target name.
                    name = other.target.getName();
                    return other;
                }
            }
        }

        return null;
    }

    /** Whether another download already has this one's file name. */
    public static boolean isDuplicate(Download download) {
        return new DuplicateChecker(ServiceLocator.getAppContext(), download).hasDuplicate();
    }

    public final boolean hasDuplicate() {
        return duplicate != null;
    }

    public final boolean isSameTarget(String fileName) {
        // Needs a duplicate, or this throws NullPointerException; a duplicate with no directory
        // never matches.
        return duplicate.target.getName().equals(fileName) &&
                duplicate.target.getDirectory() != null &&
                duplicate.target.getDirectory().equals(getDirectory());
    }

    public final void showSpaceWarning() {
        // Not running gives already exists; running and queued gives already queued; otherwise
        // already running. The duration is 2500.
        Toaster.make(context, !download.isRunning() ? R.string.download_already_exists :
                        ServiceLocator.getDownloadManager().isQueued(download) ? R.string.download_already_queued :
                                R.string.download_already_running_toast,
                2500).show(true);
    }
}
