/*
 * Maps each loaded config to a ConfigResult with cycle 0 and moves delivery onto a scheduler built
 * from ThreadUtils::post. The loader passed to the constructor is not used.
 */
package unnamed;

import com.opera.android.ads.config.ConfigLoader;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Hands on a freshly loaded config as the start of a new refresh cycle, on the main thread, where
 * the config's listeners run.
 */
public final class ConfigTransform implements SingleTransformer<AdsConfig, ConfigResult> {
    public ConfigTransform(ConfigLoader loader) {
        // The loader holds nothing that this step needs.
    }

    @Override
    public SingleSource<ConfigResult> apply(Single<AdsConfig> upstream) {
        // The map step runs on the upstream's thread; only the emission of the result and the
        // operators after it switch to the posting scheduler.
        return upstream.map(config -> new ConfigResult(config, 0)).observeOn(Schedulers.from(ThreadUtils::post));
    }
}
