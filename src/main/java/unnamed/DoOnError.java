/*
 * Wraps the manager's config load so that both outcomes clear manager.subscription, the handle
 * DoOnSubscribe sets when a load starts. A success passes through unchanged. A failure is logged
 * under the manager's tag and replaced by a Single that never emits.
 */
package unnamed;

import android.util.Log;

import com.opera.android.ads.config.AdConfigManager;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Ends the manager's subscription when a load ends. A failed load is logged and delivers nothing:
 * the config in force stays until the next refresh.
 */
public final class DoOnError implements SingleTransformer<ConfigResult, ConfigResult> {
    private static final String TAG = "AdConfigManager";

    private final AdConfigManager manager;

    public DoOnError(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public SingleSource<ConfigResult> apply(Single<ConfigResult> upstream) {
        // doOnEvent sits before the error handler, so it sees the error and clears the
        // subscription in that case too.
        return upstream.doOnEvent((result, error) -> manager.subscription = null)
                .onErrorResumeNext(error -> {
                    Log.w(TAG, "Ad config load failed", error);
                    return Single.never();
                });
    }
}
