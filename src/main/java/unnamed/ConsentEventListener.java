/*
 * Event-bus subscriber that reacts to consent preference changes by refreshing the SDK device-id
 * authority setting.
 */
package unnamed;

final class ConsentEventListener {
    @Subscribe
    public final void onConsentChanged(PreferenceEvent preferenceEvent) {
        if (preferenceEvent.key.equals("personalized_ads")) {
            MintegralSdkInitializer.onPersonalizedAdsChanged();
        }
    }
}
