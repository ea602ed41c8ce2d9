/*
 * Receives the outcome of an install and, on success, writes a version marker into the library
 * manager preferences.
 */
package unnamed;

import android.content.Context;

/**
 * Records a successful install of the main library under the running version code, so it is not
 * unpacked again, and marks milestone 4; a failure marks milestone 4096.
 */
final class LibraryInstallCallback implements InstallCallback {
    private final Tracer tracer;
    private final Context context;

    LibraryInstallCallback(Tracer tracer, Context context) {
        this.tracer = tracer;
        this.context = context;
    }

    @Override
    public final void onComplete(boolean success) {
        // A reported success is not enough: the tracer's library file must also exist, otherwise
        // the failure branch runs.
        if (success && tracer.getLibraryFile().exists()) {
            ServiceLocator.getSharedPreferences(PrefFiles.LIBRARY_MANAGER).edit()
                    .putInt("mainlib.unpacked.version", NetworkUtils.getVersionCode(context)).apply();
            MemoryTrimmer.markDone(4);
        } else {
            MemoryTrimmer.markDone(4096);
        }
    }
}
