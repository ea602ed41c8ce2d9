/*
 * Keeps a preload capacity per ad placement and tells Refreshable listeners to refresh when
 * capacities change or the lifecycle starts or stops. Capacities come from the config's placement
 * set and default limit, with fixed values for premium and interstitial. Config changes rebuild
 * the whole map, while enabled changes edit only the interstitial entry. Changes made while not
 * started update the map without notifying.
 */
package com.opera.android.ads.preloading;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdsConfig;
import unnamed.AdPlacementKey;
import unnamed.ConfigListener;
import unnamed.EnabledListener;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import unnamed.ListenerList;
import android.arch.lifecycle.OnLifecycleEvent;
import unnamed.PlacementUtils;
import unnamed.Refreshable;

/**
 * Keeps per-placement preload limits and notifies listeners when they change.
 */
public class AdPreloadRequisitor implements LifecycleObserver, EnabledListener, ConfigListener {

	public final ListenerList<Refreshable> listeners = new ListenerList<>();

	public Map<AdPlacementKey, Integer> limits;

	public boolean started;

	public AdPreloadRequisitor(AdsConfig config, boolean interstitialAdsEnabled) {
		int defaultCachePerPlacement = config.settings.limits.defaultLimit;
		Set<AdPlacementKey> desired = config.getPlacements();
		limits = buildLimits(desired, defaultCachePerPlacement, interstitialAdsEnabled);
	}

	private static Map<AdPlacementKey, Integer> buildLimits(Set<AdPlacementKey> desired,
															int defaultCachePerPlacement, boolean interstitialAdsEnabled) {
		Map<AdPlacementKey, Integer> limits = PlacementUtils.createMap();
		for (AdPlacementKey placement : desired) {
			int capacity;
			// Premium always gets 1, interstitial gets 1 only when enabled, and every other
			// placement gets the config's default limit.
			switch (placement) {
				case PREMIUM:
					capacity = 1;
					break;
				case INTERSTITIAL:
					capacity = interstitialAdsEnabled ? 1 : 0;
					break;
				case MAIN_FEED:
				default:
					capacity = defaultCachePerPlacement;
					break;
			}
			limits.put(placement, capacity);
		}
		return limits;
	}

	private void notifyListeners() {
		for (Refreshable refreshable : listeners) {
			refreshable.refresh();
		}
	}

	@Override
	public final void onConfigChanged(AdsConfig config) {
		// rebuild limits if needed
		final int oldDefaultCachePerPlacement = limits.get(AdPlacementKey.MAIN_FEED), oldPremiumCachePerPlacement = limits.get(AdPlacementKey.INTERSTITIAL),
				newDefaultCachePerPlacement = config.settings.limits.defaultLimit;
		final List<AdPlacementKey> broken = PlacementUtils.keys(limits);
		// EnumSet.copyOf rejects an empty collection that is not itself an EnumSet, hence the
		// noneOf branch; the copy allows set equality against the new placements.
		final Set<AdPlacementKey> old = broken.isEmpty() ? EnumSet.noneOf(AdPlacementKey.class) : EnumSet.copyOf(broken),
				updated = config.getPlacements();
		if ((oldDefaultCachePerPlacement != newDefaultCachePerPlacement) || (!old.equals(updated))) {
			// The new map keeps interstitials on or off as their old capacity showed, e.g. an old
			// capacity of 1 stays 1.
			limits = buildLimits(updated, newDefaultCachePerPlacement, oldPremiumCachePerPlacement > 0);
			if (started) {
				notifyListeners();
			}
		}
	}

	@Override
	public final void onEnabledChanged(boolean enabled) {
		int cache = limits.get(AdPlacementKey.INTERSTITIAL);
		// Only a real change writes and notifies; e.g. enabling when the capacity is already 1
		// does nothing.
		if ((cache > 0) != enabled) {
			cache = enabled ? 1 : 0;
			limits.put(AdPlacementKey.INTERSTITIAL, cache);
			if (started) {
				notifyListeners();
			}
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
		started = true;
		notifyListeners();
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public void onStop() {
		started = false;
		notifyListeners();
	}
}
