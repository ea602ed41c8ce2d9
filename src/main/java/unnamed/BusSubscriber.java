/*
 * Forwards event-bus events to the MainActivity it was built with. A chosen theme finishes the
 * consent steps in one go. An install event is kept in a static field for nextFragment to read. A
 * EULA or privacy event pushes a consent screen over the current one.
 */
package unnamed;

import com.opera.android.settings.ThemeChooserPopup;

// Receives the event bus events for the main activity
final class BusSubscriber {
	// The main activity owning the subscriber
	final MainActivity activity;

	BusSubscriber(MainActivity activity) {
		this.activity = activity;
	}

	@Subscribe
	public final void onThemeChosen(ThemeEvent event) {
		ThemeChooserPopup.markPopupShown();
		LanguageManager.update(LanguageSource.ONBOARDING);
		MainActivity.acceptEulaFromEvent();
		activity.acceptEula();
		MainActivity.acceptPersonalizedAds();
	}

	@Subscribe
	public final void onInstallEvent(InstallEvent event) {
		MainActivity.installEvent = event;
	}

	@Subscribe
	public final void onEulaEvent(EulaEvent event) {
		// The field acts as a guard, so repeated events never stack a second copy of the screen;
		// onTermsBack clears both fields so the screen can open again.
		if (activity.eulaFragment == null) {
			activity.eulaFragment = ConsentFragment.newInstance(ConsentFactory.eula(false));
			if (activity.fragmentStack != null) {
				activity.fragmentStack.push(activity.eulaFragment, new TransitionUtils.SlideOverTransition());
			}
		}
	}

	@Subscribe
	public final void onPrivacyEvent(PrivacyEvent event) {
		if (activity.privacyFragment == null) {
			activity.privacyFragment = ConsentFragment.newInstance(ConsentFactory.privacy(false));
			if (activity.fragmentStack != null) {
				activity.fragmentStack.push(activity.privacyFragment, new TransitionUtils.SlideOverTransition());
			}
		}
	}
}
