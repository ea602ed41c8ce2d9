/*
 * Sets up stats backends and keeps their usage-statistics switch in step with the app setting. The
 * constructor builds one OspManager2 backend whose stats files go through a single-thread pool,
 * runs updateUsageState once, and registers a UsageStatsListener that runs it again when that
 * preference changes.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class OspManager {
    public static OspManager instance;
    private boolean enabled;
    public final List<StatsBackend> listeners = new ArrayList<>();
    private final UsageStatsTracker usageTracker = new UsageStatsTracker();

    public OspManager(ThreadPoolFactory pools, TaskRunner config, File file) {
        ExecutorService service = pools.newExecutor("osp-pool", 1, 60);
        StatsFileStore statsFileStore = new StatsFileStore(new StatsFileFormat(), file, SchedulerFactory.fromExecutor(service));
        ThrowingSupplier supplier = AccountSupplier.INSTANCE;
        listeners.add(new OspManager2("BinaryOSP", statsFileStore, () -> SchedulerFactory.from(config.getScheduler()), pools, supplier, service));
        ServiceLocator.getPreferenceCache();
        updateUsageState();
        EventBus.register(new UsageStatsListener(this, (byte) 0));
    }

    final void updateUsageState() {
        boolean value;
        if (AppServices.createLocationHelper().getUsageStatsMode() == UsageStatsMode.ENABLED) {
            value = true;
        } else {
            value = false;
        }
        // Backends are called only when the mode changes; enabled starts false, so a disabled mode
        // at startup sends no call at all.
        if (enabled != value) {
            enabled = value;
            for (StatsBackend listener : listeners) {
                listener.setUsageEnabled(value);
            }
        }
    }
}
