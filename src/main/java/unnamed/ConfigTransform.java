package unnamed;

import com.opera.android.ads.config.ConfigLoader;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Hands on a freshly loaded config as the start of a new refresh cycle.
 */
public final class ConfigTransform implements SingleTransformer<AdsConfig, ConfigResult> {
    public ConfigTransform(ConfigLoader loader) {
        // The loader holds nothing that this step needs.
    }

    @Override
    public SingleSource<ConfigResult> apply(Single<AdsConfig> upstream) {
        return upstream.map(config -> new ConfigResult(config, 0));
    }
}
