package unnamed;

import com.opera.android.ads.config.AdConfigManager;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Ends the first load like any other, see {@link DoOnError}.
 */
public final class ResultHandler implements SingleTransformer<ConfigResult, ConfigResult> {
    private final AdConfigManager manager;

    public ResultHandler(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public SingleSource<ConfigResult> apply(Single<ConfigResult> upstream) {
        return upstream.compose(new DoOnError(manager));
    }
}
