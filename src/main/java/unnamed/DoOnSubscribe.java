/*
 * Runs when the load's Single is subscribed and stores a callback in manager.subscription that
 * disposes it; DoOnError clears that handle when the load ends either way.
 */
package unnamed;

import com.opera.android.ads.config.AdConfigManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Keeps the handle of a load that starts as the manager's subscription, so that it can be
 * cancelled and no second load starts meanwhile.
 */
public final class DoOnSubscribe implements Consumer<Disposable> {
    private final AdConfigManager manager;

    public DoOnSubscribe(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Disposable disposable) {
        // The method reference captures this disposable, so invoking the stored value cancels
        // exactly this load.
        manager.subscription = disposable::dispose;
    }
}
