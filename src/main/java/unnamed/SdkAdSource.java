/*
 * Holds the parts an SDK ad source is built from; isUsable consults the loader only when
 * serialLoading is set.
 */
package unnamed;

import android.content.Context;

/**
 * An ad source that loads through an SDK loader. With serial loading, it is not usable while its
 * loader is loading.
 */
final class SdkAdSource implements AdProvider {
    final String typeName;
    final Context environment;
    final AdLoader2 loader;
    final Timer loadScheduler;
    final StatsRecorder loadTracker;
    final SdkProviderConfig config;
    final StatsRecorder statsReporter;
    /**
     * False by default, so a source stays usable even while it loads until this is set.
     */
    boolean serialLoading;

    SdkAdSource(String typeName, Context environment, AdLoader2 loader, Timer loadScheduler,
                StatsRecorder loadTracker, SdkProviderConfig config, StatsRecorder statsReporter) {
        this.typeName = typeName;
        this.environment = environment;
        this.loader = loader;
        this.loadScheduler = loadScheduler;
        this.loadTracker = loadTracker;
        this.config = config;
        this.statsReporter = statsReporter;
    }

    @Override
    public UpdateHostActivity getAdData() {
        return null;
    }

    @Override
    public boolean isUsable() {
        // A source is unusable only when serial loading is on and its loader is loading.
        return !this.serialLoading || !this.loader.isLoading();
    }
}
