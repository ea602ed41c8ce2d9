/*
 * Runs the onboarding flow. nextFragment picks the next screen from stored flags, the bus install
 * event and a country check, and a null result means onboarding is over. showFragment swaps that
 * screen in as the top of the FragmentStack, choosing an animation from the old and new screen
 * types, or swapping at once while the activity is not resumed. Each listener callback records the
 * user's choice and then calls showNext, so the stored flags decide where the flow goes.
 * onSaveInstanceState writes the stack under tags that the restoring FragmentStack constructor
 * reads back in the same order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.opera.android.MiniActivity;
import com.opera.android.settings.SettingsManager;

/**
 * Base class for the main activity.
 */
public abstract class MainActivity
		extends BaseActivity
		implements WelcomeListener, ThemeListener, PrivacyListener, AdsListener, LanguageListener,
		InstallListener, ConsentListener {
	// Install event received from the event bus, or null if none was received
	static InstallEvent installEvent;

	/**
	 * Registered in onCreate and unregistered in onDestroy, so bus events reach only a live
	 * activity.
	 */
	private final BusSubscriber subscriber = new BusSubscriber(this);

	FragmentStack fragmentStack;
	/**
	 * Set in onResume and cleared in onPause; showFragment animates only while it is true.
	 */
	private boolean resumed;

	/**
	 * Non-null once BusSubscriber has created the consent screen; onTermsBack resets both to null.
	 */
	ConsentFragment eulaFragment;
	ConsentFragment privacyFragment;

	/**
	 * Shows the given fragment
	 *
	 * @param fragment Fragment to show
	 */
	private void showFragment(Fragment fragment) {
		maybeSendArrival(fragment);

		if (fragment == null) {
			// A null screen ends onboarding instead of being shown.
			onFinish(false);
		} else if (fragmentStack == null) {
			// The first screen is added directly, with no transition.
			fragmentStack = new FragmentStack(this, fragment);
		} else if (resumed) {
			Fragment oldFragment = fragmentStack.top();
			Transition coordinator = null;
			boolean tablet = ScreenUtils.isTablet(getResources());

			// For example, on a tablet Terms to Welcome uses TermsToWelcomeTransition, while on a
			// phone, or when a consent screen follows, any screen slides over.
			if (oldFragment instanceof TermsFragment || oldFragment instanceof FeatureOffFragment) {
				if (tablet && !(fragment instanceof ConsentFragment)) {
					if (fragment instanceof WelcomeFragment) {
						coordinator = new TransitionUtils.TermsToWelcomeTransition();
					} else if (fragment instanceof AdsFragment) {
						coordinator = new TransitionUtils.TermsToAdsTransition();
					} else if (fragment instanceof PersonalizedAdsFragment) {
						coordinator = new TransitionUtils.TermsToPersonalizedAdsTransition();
					} else if (fragment instanceof ThemeFragment) {
						coordinator = new TransitionUtils.SlideOverTransition();
					}
				} else {
					coordinator = new TransitionUtils.SlideOverTransition();
				}
			} else if (oldFragment instanceof WelcomeFragment) {
				if (fragment instanceof AdsFragment) {
					// In every pair the first factory matches the outgoing screen's type and the
					// second matches the incoming one, e.g. ViewStep is first when leaving the
					// personalized-ads screen and second when entering it.
					coordinator = new TransitionPair<>(FadeTransition::new, SlideInTransition::new);
				} else if (fragment instanceof PersonalizedAdsFragment) {
					coordinator = new TransitionPair<>(FadeTransition::new, ViewStep::new);
				} else if (fragment instanceof ThemeFragment) {
					coordinator = new TransitionPair<>(FadeTransition::new, ScaleTransition::new);
				}
			} else if (oldFragment instanceof PersonalizedAdsFragment) {
				if (fragment instanceof AdsFragment) {
					coordinator = new TransitionPair<>(ViewStep::new, SlideInTransition::new);
				} else if (fragment instanceof ThemeFragment) {
					coordinator = new TransitionPair<>(ViewStep::new, ScaleTransition::new);
				}
			} else if (oldFragment instanceof ThemeFragment) {
				if (fragment instanceof AdsFragment) {
					coordinator = new TransitionPair<>(ScaleTransition::new, SlideInTransition::new);
				}
			}

			// Any pair not listed above, such as Theme to Welcome, falls back to sliding over.
			if (coordinator == null) {
				coordinator = new TransitionUtils.SlideOverTransition();
			}

			// Replace the top fragment and remove the old one once the transition is done
			final FragmentStack stack = fragmentStack;
			// Pop then push replaces the top instead of growing the stack, and the old screen is
			// removed rather than hidden once the animation ends.
			final Fragment previous = stack.fragments.pop();
			stack.fragments.push(fragment);
			stack.swap(fragment, previous, coordinator, new Runnable() {
				@Override
				public final void run() {
					stack.commit(stack.manager.beginTransaction().remove(previous));
				}
			});
		} else {
			// While paused the swap happens in one transaction with no animation, so a state saved
			// after onPause does not block it.
			FragmentStack stack = fragmentStack;
			Fragment previous = stack.fragments.pop();
			stack.fragments.push(fragment);
			stack.manager.beginTransaction().remove(previous).add(stack.containerId, fragment).commitAllowingStateLoss();
		}
	}

	public static boolean isAdBlockPending() {
		boolean adBlock = !ServiceLocator.getSharedPreferences(PrefFiles.GENERAL)
				.getBoolean("adblock_shown", false);
		// When ad blocking is unavailable, the screen is marked as shown, so it is skipped on
		// later runs too.
		if (adBlock && !FeatureSettings.getInstance().isAdBlockAvailable()) {
			markAdBlockShown();
			adBlock = false;
		}
		return adBlock;
	}

	/**
	 * Send an arrival event for the next screen if necessary
	 */
	private void maybeSendArrival(Fragment next) {
		// Arrival events go out while tracking is enabled, or until the homepage has been reached
		// once.
		if (AppServices.createLocationHelper().isArrivalTrackingEnabled()
				|| !ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getBoolean("homepage_reached", false)) {
			ArrivalEvent event;

			// Screen types not listed here, such as AdsFragment or ConsentFragment, post nothing.
			if (next instanceof TermsFragment || next instanceof FeatureOffFragment) {
				event = new ArrivalEvent(ArrivalKind.TERMS);
			} else if (next instanceof WelcomeFragment) {
				event = new ArrivalEvent(ArrivalKind.WELCOME);
			} else if (next instanceof PersonalizedAdsFragment) {
				event = new ArrivalEvent(ArrivalKind.CONSENT);
			} else if (next instanceof ThemeFragment) {
				boolean personalized = isPersonalizedAllowed(false);
				// The theme screen reports THEME only when personalized ads are allowed, otherwise
				// CONSENT.
				event = personalized ? new ArrivalEvent(ArrivalKind.THEME)
						: new ArrivalEvent(ArrivalKind.CONSENT);
			} else if (next == null) {
				event = new ArrivalEvent(ArrivalKind.HOMEPAGE);
				ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit().putBoolean("homepage_reached", true).apply();
			} else {
				return;
			}

			EventBus.post(event);
		}
	}

	public static boolean isMemoryTrimmed() {
		ServiceLocator.getSearchManager();
		boolean enabled = MemoryTrimmer.isDone(8332);
		return enabled;
	}

	private static void savePersonalizedAds(boolean accepted) {
		ThemeFragment.setPending(false);

		SettingsManager helper = AppServices.createLocationHelper();
		// The enum's ordinal is stored, so the order of PersonalizedAdsState values matters to
		// saved data.
		helper.putInt("personalized_ads", (accepted ? PersonalizedAdsState.ENABLED : PersonalizedAdsState.DISABLED).ordinal());
	}

	// Whether personalized ads are allowed for the mobile country code, or null if no country
	// code was available
	private Boolean personalizedAllowed;

	/**
	 * Checks whether personalized ads are allowed. The configured country is used if there is one;
	 * otherwise, when register is set, the mobile country code is checked and the result stored.
	 *
	 * @param register If true and no country is configured, check the mobile country code
	 * @return True if personalized ads are allowed, false otherwise
	 */
	private boolean isPersonalizedAllowed(boolean register) {
		String country = ((ConfigSnapshot) ConfigHolder.getInstance().getSnapshot()).country;
		boolean allowed;

		// A configured country takes precedence. Only register=true reads the mobile country code
		// and updates personalizedAllowed; an empty code stores null and returns false, and a
		// non-numeric code makes parseInt throw.
		if (country == null && register) {
			String countryCode = NetworkUtils.getMobileCountryCode();
			if (TextUtils.isEmpty(countryCode)) {
				personalizedAllowed = null;
				allowed = false;
			} else {
				int code = Integer.parseInt(countryCode);
				allowed = PersonalizedAds.isAllowed(code);
				personalizedAllowed = allowed;
			}
		} else {
			// With no configured country and register false, the result is true.
			allowed = country == null || PersonalizedAds.isAllowed(country);
		}

		return allowed;
	}

	/**
	 * Static module method wrapper to mark ad blocking as shown
	 */
	static void acceptEulaFromEvent() {
		markAdBlockShown();
	}

	/**
	 * Static module method wrapper to accept personalized ads
	 */
	static void acceptPersonalizedAds() {
		savePersonalizedAds(true);
	}

	/**
	 * Mark terms and conditions as accepted
	 */
	final void acceptEula() {
		// nextFragment reads this flag to move past the consent screens.
		AppServices.createLocationHelper().putBoolean("eula_privacy_accepted", true);
		AppServices.initLeanplum(getApplication());
	}

	private static void markAdBlockShown() {
		ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit().putBoolean("adblock_shown", true).apply();
	}

	/**
	 * Shows the next appropriate fragment
	 */
	private void showNext() {
		showFragment(nextFragment());
	}

	/**
	 * Gets the next onboarding fragment to show
	 *
	 * @return A fragment, or null if onboarding is done
	 */
	private Fragment nextFragment() {
		Fragment fragment;
		boolean personalized = false;

		// The checks run in order: Terms, FeatureOff, consent, pending theme, ads. For example,
		// with the install screen shown, memory trimmed and the EULA accepted but no theme
		// pending, only the ad-block check is left.
		boolean install = installEvent != null && (installEvent.type == InstallType.REINSTALL || installEvent.type == InstallType.UPGRADE);
		boolean showTerms = install || !AppServices.createLocationHelper().getBoolean("install_fragment_shown");

		if (showTerms) {
			fragment = new TermsFragment();
			Bundle args = new Bundle();
			// The terms text is shown only when personalized ads are not allowed.
			args.putBoolean("showTermsConditions", !isPersonalizedAllowed(true));
			fragment.setArguments(args);
		} else if (!isMemoryTrimmed()) {
			fragment = new FeatureOffFragment();
		} else if (!AppServices.createLocationHelper().getBoolean("eula_privacy_accepted")) {
			personalized = isPersonalizedAllowed(false);
			if (personalized) {
				boolean showPrompt = shouldShowPersonalizedPrompt();
				fragment = PersonalizedAdsFragment.newInstance(showPrompt);
			} else {
				// The pending flag brings the theme screen back after the EULA is accepted, until
				// savePersonalizedAds clears it.
				ThemeFragment.setPending(true);
				fragment = new ThemeFragment();
			}
		} else if (ThemeFragment.isPending()) {
			fragment = new ThemeFragment();
		} else {
			// Null tells showFragment to finish onboarding.
			fragment = isAdBlockPending() ? new AdsFragment() : null;
		}

		return fragment;
	}

	private static boolean shouldShowPersonalizedPrompt() {
		// The prompt is shown only while the user has made no personalized-ads choice.
		return !AppServices.createLocationHelper().getPersonalizedAds().isChosen();
	}

	@Override
	protected final void startMiniActivity(Intent browserIntent) {
		Context context = getBaseContext();
		ServiceLocator.getSearchManager();
		browserIntent.setClass(context, MiniActivity.class);
		startActivity(browserIntent);
	}

	@Override
	protected final void onFinish(boolean stopMini) {
		// Posts the HOMEPAGE arrival before the activity finishes.
		maybeSendArrival(null);
		super.onFinish(stopMini);
	}

	@Override
	public final void onWelcomeDone(boolean allowPersonalizedAds) {
		// Accepting first makes the following nextFragment call skip the consent branch.
		acceptEula();
		savePersonalizedAds(allowPersonalizedAds);
		showNext();
	}

	@Override
	public final void onInstallDone() {
		EventBus.post(new EventSource(EventSources.ONBOARDING, "Install done"));

		// Stored before showNext so the terms screen is not picked again for a fresh install.
		AppServices.createLocationHelper().putBoolean("install_fragment_shown", true);

		// Where personalization is not allowed, consent is accepted for the user. The event
		// carries the value stored when nextFragment checked the mobile country code, with
		// explicit false.
		if (!isPersonalizedAllowed(false)) {
			acceptEula();
			savePersonalizedAds(true);
			EventBus.post(new ConsentEvent(personalizedAllowed, false));
		}

		showNext();
	}

	@Override
	public final void onAdDone(boolean accept) {
		EventBus.post(new EventSource(EventSources.ONBOARDING, "Ad done"));

		// Once marked, isAdBlockPending returns false, so the ads screen is not chosen again.
		markAdBlockShown();
		AppServices.createLocationHelper().setAdBlockEnabled(accept);
		showNext();
	}

	@Override
	public final void onConsentDone() {
		acceptEula();

		EventBus.post(new ConsentEvent(personalizedAllowed, true));

		// The theme screen is queued only when no personalized-ads choice exists yet.
		if (shouldShowPersonalizedPrompt()) {
			ThemeFragment.setPending(true);
		}

		showNext();
	}

	@Override
	public final void onLanguageDone() {
		EventBus.post(new EventSource(EventSources.ONBOARDING, "Lang done"));

		LanguageManager.update(LanguageSource.ONBOARDING);
		UserAgentProvider.refresh();

		showNext();
	}

	@Override
	public final void onTermsBack() {
		// Clearing these lets BusSubscriber open the consent screens again.
		eulaFragment = null;
		privacyFragment = null;

		if (fragmentStack != null) {
			final FragmentStack stack = fragmentStack;
			// Pops the consent screen and shows the screen that push had hidden, then removes the
			// popped one once the animation ends. The transition field is cleared only if no newer
			// transition replaced it.
			final Fragment previous = stack.fragments.pop();
			final Fragment current = stack.fragments.peek();
			final Transition coordinator = new TransitionUtils.SlideOverTransition();

			stack.setTransition(coordinator);
			stack.commit(stack.manager.beginTransaction().show(current));
			coordinator.start(current, previous, new Runnable() {
				@Override
				public final void run() {
					if (stack.transition == coordinator) {
						stack.transition = null;
					}
					stack.commit(stack.manager.beginTransaction().remove(previous));
				}
			});
		}
	}

	@Override
	public final void onNextStep() {
		showNext();
	}

	@Override
	public void onBackPressed() {
		if (fragmentStack.top() instanceof BackHandler) {
			((BackHandler) fragmentStack.top()).onBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		PushHandler pushHandler = ServiceLocator.getPushHandler();
		// The mark is set only on the first creation.
		if (!pushHandler.hasMark("startup#ui")) {
			pushHandler.mark("startup#ui");
		}

		AppStartup.initApp();
		super.onCreate(savedInstanceState);

		if (!DensityUtils.isLargeScreen()) {
			// A value of 1 requests portrait orientation, so smaller screens stay in portrait.
			setRequestedOrientation(1);
		}

		FeatureFlags.init(this);

		EventBus.register(subscriber);

		IntentAction intentAction = IntentUtils.getAction(getIntent());
		if (intentAction != null) {
			intentAction.execute();
		}

		// A restored activity rebuilds the stack from saved fragments. A fresh one with nothing to
		// show finishes without setting a layout.
		if (savedInstanceState != null) {
			setContentView(R.layout.main_fragment);
			fragmentStack = new FragmentStack(this, savedInstanceState);
		} else {
			Fragment next = nextFragment();

			if (next == null) {
				onFinish(false);
			} else {
				setContentView(R.layout.main_fragment);
				showFragment(next);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.unregister(subscriber);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result;
		// The menu key goes to a BackHandler screen and is consumed.
		if (keyCode == KeyEvent.KEYCODE_MENU && fragmentStack.top() instanceof BackHandler) {
			((BackHandler) fragmentStack.top()).onMenu();
			result = true;
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		if (fragmentStack != null) {
			// Cancelling here means a later showFragment before resume swaps without animation.
			fragmentStack.cancelTransition();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (fragmentStack != null) {
			FragmentStack stack = fragmentStack;
			// Tags start at f1 and follow the list from the top down, matching restore, which
			// shows only the first fragment it reads.
			int i = 0;

			for (Fragment fragment : stack.fragments) {
				stack.manager.putFragment(outState, FragmentStack.tag(++i), fragment);
			}
		}
	}
}
