/*
 * Checks each config against the loader's clock as it passes through. A config whose refresh time
 * has already come is turned into an error of the Single.
 */
package unnamed;

import com.opera.android.ads.config.ConfigLoader;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Refuses a config that is stale on arrival, so that it is not loaded again at once; the load then
 * fails like any other.
 */
public final class ConfigValidator implements SingleTransformer<AdsConfig, AdsConfig> {
    private final ConfigLoader loader;

    public ConfigValidator(ConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public SingleSource<AdsConfig> apply(Single<AdsConfig> upstream) {
        return upstream.map(config -> {
            // Equal times count as stale: a config with refresh time 1000 checked at clock time
            // 1000 is refused, while 1001 passes.
            if (config.getRefreshTime() <= loader.clock.now()) {
                // An exception thrown inside map reaches subscribers as onError, so no config is
                // emitted.
                throw new IllegalStateException("Ad config " + config.configId + " is stale on arrival");
            }
            return config;
        });
    }
}
