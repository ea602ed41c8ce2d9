/*
 * Connects event-bus events to the ad-blocking settings screen. A refresh event, or a preference
 * event for the ad-blocking or acceptable-ads key, makes the owning fragment re-read and redraw
 * its switches. The same happens for the compression key unless CompressionSupport ignores the
 * compression setting. The fragment registers this handler only while its view exists.
 */
package unnamed;

final class AdBlockingEventHandler {
    final AdBlockingSettingsFragment fragment;

    private AdBlockingEventHandler(AdBlockingSettingsFragment adBlockingSettingsFragment) {
        this.fragment = adBlockingSettingsFragment;
    }

    @Subscribe
    public final void onSettingChangedEvent(PreferenceEvent preferenceEvent) {
        if (preferenceEvent.key == "obml_ad_blocking"
                || preferenceEvent.key == "acceptable_ads"
                || !CompressionSupport.ignoresCompressionSetting() && preferenceEvent.key == "compression_enabled") {
            this.fragment.updateSwitchStates();
        }
    }

    @Subscribe
    public final void onRefreshEvent(RefreshEvent refreshEvent) {
        this.fragment.updateSwitchStates();
    }

    /**
     * The byte argument is ignored; this constructor only makes the private one reachable from the
     * fragment's field initialiser.
     */
    AdBlockingEventHandler(AdBlockingSettingsFragment adBlockingSettingsFragment, byte adBlockingSwitchListenerOrEventHandler) {
        this(adBlockingSettingsFragment);
    }
}
