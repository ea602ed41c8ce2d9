/*
 * Loads the native libraries as a BackgroundTask and reports the outcome through MemoryTrimmer.
 * doWork returns null on success or the Throwable that stopped loading. onResult marks 512 on
 * success, setting up crash reporting first on the stable channel, or reports the error and marks
 * 4096. Implementing Runnable lets AppStartup hand it to MemoryTrimmer.runAfter; run only calls
 * start.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.opera.android.crashhandler.NativeBreakpadReporter;

import java.io.IOException;

import org.chromium.base.CommandLine;
import org.chromium.base.ContextUtils;
import org.chromium.base.TraceEvent;
import org.chromium.base.library_loader.LibraryLoader;
import org.chromium.base.library_loader.Linker;

final class NativeLibraryLoadTask extends BackgroundTask implements Runnable {
    private final Context context;

    public NativeLibraryLoadTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        start();
    }

    @Override
    protected final Object doWork() throws IOException {
        return loadNativeLibrary();
    }

    @Override
    protected final void onResult(Object obj) {
        // The work result is either null or the Throwable returned by loadNativeLibrary, so the
        // cast holds in both cases.
        Throwable th = (Throwable) obj;
        super.onResult(th);
        if (th == null) {
            // The crash-reporting config is built only on the stable channel. Its data is passed
            // to NativeBreakpadReporter.init as a string.
            if (BuildInfo.channel == ReleaseChannel.STABLE && ServiceLocator.getWebStateManager() != null) {
                ErrorReporter stateManager = ServiceLocator.getWebStateManager();
                stateManager.breakpadConfig = new BreakpadConfig();
                BreakpadConfig config = stateManager.breakpadConfig;
                config.data = new BreakpadBuilder().build();
                config.callback = new BreakpadConfigCallback(config, NetworkUtils.getAppVersion());
                NativeBreakpadReporter.init(config.data.toString());
            }
            MemoryTrimmer.markDone(512);
            return;
        }
        ErrorReporter.report(th);
        MemoryTrimmer.markDone(4096);
    }

    /**
     * Errors become return values. A LoaderException turns into a LoaderError whose message
     * carries its code. An UnsatisfiedLinkError from System.load is returned as is, while one
     * raised while loading the listed libraries is first wrapped in a LoaderException.
     */
    private Throwable loadNativeLibrary() {
        Tracer.prepare();
        try {
            System.load(Tracer.getInstance().getLibraryFile().getPath());
            LibraryLoader loader = LibraryLoader.a();
            ContextUtils.a(this.context.getApplicationContext());
            // The loader fields are read and set under this lock, and each stage is skipped once
            // its field shows it done. After a full success, later calls still run System.load,
            // then skip this block and return null.
            synchronized (LibraryLoader.a) {
                if (!loader.d) {
                    try {
                        if (!loader.b) {
                            if (!LibraryLoader.$assertionsOff && loader.d) {
                                throw new AssertionError();
                            }
                            long startTime = SystemClock.uptimeMillis();
                            Linker.a();
                            String[] libraries = ncx.a;
                            for (String library : libraries) {
                                System.loadLibrary(library);
                            }
                            long endTime = SystemClock.uptimeMillis();
                            loader.e = endTime - startTime;
                            // Only the last four digits of each timestamp are logged. A start at
                            // 123456 and an end at 123789 log 3456-3789, with 333 ms stored as the
                            // elapsed time.
                            NativeLog.info("LibraryLoader", String.format("Time to load native libraries: %d ms (timestamps %d-%d)", new Object[]{Long.valueOf(loader.e), Long.valueOf(startTime % 10000), Long.valueOf(endTime % 10000)}));
                            loader.b = true;
                        }
                    } catch (UnsatisfiedLinkError e) {
                        throw new LoaderException(e);
                    }
                    NativeLog.info("LibraryLoader", String.format("Expected native library version number \"%s\", actual native library version number \"%s\"", new Object[]{"44.1.2254.142553", loader.nativeGetVersionNumber()}));
                    // A version string other than the expected one fails with code 3, and a false
                    // nativeLibraryLoaded result fails with code 1.
                    if (!"44.1.2254.142553".equals(loader.nativeGetVersionNumber())) {
                        throw new LoaderException(3);
                    }
                    if (!loader.d) {
                        if (!LibraryLoader.$assertionsOff && !loader.b) {
                            throw new AssertionError();
                        }
                        if (!loader.c) {
                            loader.nativeInitCommandLine(CommandLine.f());
                            CommandLine.e();
                            loader.c = true;
                            ContextUtils.a();
                        }
                        if (!loader.nativeLibraryLoaded()) {
                            NativeLog.error("LibraryLoader", "error calling nativeLibraryLoaded");
                            throw new LoaderException(1);
                        }
                        TraceEvent.a();
                        loader.d = true;
                    }
                }
            }
            return null;
        } catch (LoaderException le) {
            return new LoaderError("LoaderError code: " + le.code, le);
        } catch (UnsatisfiedLinkError ule) {
            return ule;
        }
    }
}
