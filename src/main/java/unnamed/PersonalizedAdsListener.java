/*
 * Reacts to a change of the personalized-ads preference by reloading the ads-v2 config and
 * discarding every queued ad. Each discarded ad is reported as DISCARDED with the current subject
 * id and marked used. The queue is then emptied and its listeners notified.
 */
package unnamed;

import com.opera.android.ads.config.AdConfigManager;

final class PersonalizedAdsListener {

    final AdsManager manager;


    private PersonalizedAdsListener(AdsManager manager) {
        this.manager = manager;
    }

    PersonalizedAdsListener(AdsManager manager, byte ignored) {
        this(manager);
    }

    @Subscribe
    public final void onPersonalizedAdsChanged(PreferenceEvent event) {
        if ("personalized_ads".equals(event.key)) {
            // Ignored until the manager has received its first config.
            if (this.manager.config != null) {
                final AdConfigManager configManager = this.manager.configManager;
                if (configManager.subscription != null) {
                    // The pending config subscription is cancelled before the reload, so a stale
                    // result cannot follow the new one.
                    configManager.subscription.cancel();
                }
                configManager.loadAndNotify();
                final AdQueue queue = this.manager.adCache;
                for (AdItem ad : queue.ads) {
                    EventBus.post(
                            StatsRecorder.record(ad, queue.cleaner.config.getSubjectId(), AdEventKind.DISCARDED, null));
                    ad.markUsed();
                }
                // The queue is cleared only after the loop, since removing during the for-each
                // would break its iteration.
                queue.ads.clear();
                queue.notifyListeners();
            }
        }
    }
}
