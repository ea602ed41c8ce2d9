package unnamed;

import com.opera.android.ads.config.AdConfigManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Keeps the handle of the first load, from the stored config, as the manager's subscription.
 */
public final class SubscribeConsumer implements Consumer<Disposable> {
    private final AdConfigManager manager;

    public SubscribeConsumer(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Disposable disposable) {
        manager.subscription = disposable::dispose;
    }
}
