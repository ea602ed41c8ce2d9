/*
 * Refreshes an AdblockButton from the event bus on any refresh event. It does the same on a change
 * to the ad-blocking preference, or to the compression preference unless CompressionSupport
 * ignores it.
 */
package unnamed;

import com.opera.android.settings.AdblockButton;

public final class AdblockButtonEventHandler {
	final AdblockButton button;

	/**
	 * The byte argument is unused and only forwards to the private constructor.
	 */
	public AdblockButtonEventHandler(AdblockButton adblockButton, byte adBlockingSwitchListenerOrEventHandler) {
		this(adblockButton);
	}

	private AdblockButtonEventHandler(AdblockButton adblockButton) {
		this.button = adblockButton;
	}

	@Subscribe
	public final void onRefreshEvent(RefreshEvent refreshEvent) {
			AdblockButton.refresh(this.button);
	}

	@Subscribe
	public final void onSettingChangedEvent(PreferenceEvent preferenceEvent) {
		if ((preferenceEvent.key == "obml_ad_blocking") || ((!CompressionSupport.ignoresCompressionSetting()) && (preferenceEvent.key == "compression_enabled"))) {
			AdblockButton.refresh(this.button);
		}
	}
}
