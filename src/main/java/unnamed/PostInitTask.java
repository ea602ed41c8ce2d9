/*
 * Runs one of three post-start steps, chosen by the int passed in; any other value does nothing.
 * PLATFORM initializes the platform, OBML view, search engines, sync, config loading and browser
 * utilities, then marks 16. EULA only marks 32. FAVORITES sets up favorites and the feature
 * registry, then marks 1024 or 4096 depending on NativeMini.init.
 */
package unnamed;

import android.content.Context;

import com.opera.android.NativeMini;
import com.opera.android.browser.obml.OBMLView;
import com.opera.android.browser.obml.Platform;
import com.opera.android.favorites.FavoriteManager;

final class PostInitTask implements Runnable {
    private final int step;

    public PostInitTask(int step) {
        this.step = step;
    }

    @Override
    public final void run() {
        if (step == PostInitStep.PLATFORM) {
            Context context = ServiceLocator.getAppContext();
            Platform.init();
            OBMLView.init(context);
            SearchEngineManager.init();
            SyncRegistry.getInstance().start();
            ConfigLoader.load();
            BrowserUtils.init();
            MemoryTrimmer.markDone(16);
        } else if (step == PostInitStep.EULA) {
            MemoryTrimmer.markDone(32);
        } else if (step == PostInitStep.FAVORITES) {
            Context context2 = ServiceLocator.getAppContext();

            // The path handed to setupDelegates is the absolute path of the tracer's library file.
            String storageDir = Tracer.getInstance().getLibraryFile().getAbsolutePath();
            FavoriteManager.setupDelegates(storageDir);

            FavoriteManager.getInstance().init(context2, ProductInfo.getInstance());
            ServiceLocator.getFeatureRegistry().init(context2);

            // NativeMini.init receives the app's private "opera" directory. A false result marks
            // 4096, the same value NativeLibraryLoadTask marks on a load error.
            if (NativeMini.init(ServiceLocator.getStorageDir().getPath())) {
                MemoryTrimmer.markDone(1024);
            } else {
                MemoryTrimmer.markDone(4096);
            }
        }
    }
}
