/*
 * Runs NativeLibraryInstaller.install off the main thread and reports its boolean result to the
 * callback on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;

/**
 * Installs the native library in the background and tells the callback on the main thread.
 */
final class InstallTask extends AsyncTask<Void, Void, Boolean> {
    private final NativeLibraryInstaller installer;
    private final String source;
    private final File target;
    private final InstallCallback callback;

    InstallTask(NativeLibraryInstaller installer, String source, File target, InstallCallback callback) {
        this.installer = installer;
        this.source = source;
        this.target = target;
        this.callback = callback;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        try {
            return installer.install(source, target);
        } catch (IOException e) {
            // An I/O failure is reported like any other failed install, as false.
            return false;
        }
    }

    @Override
    protected final void onPostExecute(Boolean success) {
        // Runs only if the task was not cancelled; a cancelled task never reaches the callback.
        callback.onComplete(success);
    }
}
