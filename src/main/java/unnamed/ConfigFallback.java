/*
 * Wraps an upstream Single so that a failed config load can resolve to the last known config.
 */
package unnamed;

import com.opera.android.ads.config.AdConfigManager;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * When a load fails, falls back to the manager's config and cycle while they are not expired;
 * otherwise the load fails.
 */
public final class ConfigFallback implements SingleTransformer<ConfigResult, ConfigResult> {
    private final AdConfigManager manager;

    public ConfigFallback(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public SingleSource<ConfigResult> apply(Single<ConfigResult> upstream) {
        // Only errors reach here; a successful load passes through unchanged. The manager's config
        // and cycle are read when the error arrives, and the original error is emitted again when
        // there is no config or it has expired.
        return upstream.onErrorResumeNext(error -> {
            AdsConfig config = manager.config;
            if (config != null && !manager.isExpired(config, manager.cycle)) {
                return Single.just(new ConfigResult(config, manager.cycle));
            }
            return Single.error(error);
        });
    }
}
