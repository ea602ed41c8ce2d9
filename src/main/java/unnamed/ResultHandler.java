/*
 * An Rx transformer for the config load stream: when the stream ends in any way, the manager's
 * subscription field is cleared, and an error is logged and replaced by a stream that never emits
 * or completes.
 */
package unnamed;

import android.util.Log;

import com.opera.android.ads.config.AdConfigManager;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * Ends the first load, the stored config merged with a fresh one, like any other (see
 * {@link DoOnError}): the manager's subscription ends once both are done, and a failure is logged
 * and delivers nothing more.
 */
public final class ResultHandler implements FlowableTransformer<ConfigResult, ConfigResult> {
    private final AdConfigManager manager;

    public ResultHandler(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public Publisher<ConfigResult> apply(Flowable<ConfigResult> upstream) {
        // doFinally comes before onErrorResumeNext, so it runs when upstream errors, completes or
        // is cancelled, even though the replacement stream never ends.
        return upstream.doFinally(() -> manager.subscription = null)
                .onErrorResumeNext((Throwable error) -> {
                    Log.w("AdConfigManager", "Ad config load failed", error);
                    return Flowable.never();
                });
    }
}
