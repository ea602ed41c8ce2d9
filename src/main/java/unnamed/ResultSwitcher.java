/*
 * An Rx Maybe transformer that keeps a loaded config result only when the manager reports it has
 * not expired for its cycle.
 */
package unnamed;

import com.opera.android.ads.config.AdConfigManager;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;

/**
 * Drops a stored config that has expired; the fresh load that it is merged with still comes.
 */
public final class ResultSwitcher implements MaybeTransformer<ConfigResult, ConfigResult> {
    private final AdConfigManager manager;

    public ResultSwitcher(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public MaybeSource<ConfigResult> apply(Maybe<ConfigResult> upstream) {
        // An expired result makes the Maybe complete empty rather than fail, so downstream gets
        // completion with no value.
        return upstream.filter(result -> !manager.isExpired(result.config, result.cycle));
    }
}
