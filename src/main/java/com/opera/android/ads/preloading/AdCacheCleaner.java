package com.opera.android.ads.preloading;

import android.os.Handler;

import java.util.Collections;

import unnamed.AdItem;
import unnamed.AdQueue;
import unnamed.AdQueueListener;
import unnamed.CacheCleanTask;
import unnamed.CollectionUtils;
import unnamed.Mapper;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * Responsible for periodically clearing AdCache of expired ads.
 */
public class AdCacheCleaner implements LifecycleObserver, AdQueueListener {

	/**
	 * Handler for posting delayed tasks.
	 */
	private final Handler handler;

	/**
	 * Cache of ads to clean up.
	 */
	private final AdQueue cache;

	/**
	 * Posted for the earliest expiry and cancelled through the same instance.
	 */
	private final Runnable cleanupTask = new CacheCleanTask(this, (byte) 0);

	/**
	 * Flag indicating lifecycle state.
	 */
	private boolean started;

	public AdCacheCleaner(AdQueue cache, Handler handler) {
		this.cache = cache;
		this.handler = handler;
	}

	public static AdQueue getCache(AdCacheCleaner cleaner) {
		return cleaner.cache;
	}

	private void scheduleCleanup() {
		final AdQueue cache = this.cache;
		// The delay is until the soonest-expiring ad, never negative; Collections.min throws on an
		// empty cache, so call only with ads present.
		final long min = Collections.min(CollectionUtils.map(cache.ads, (Mapper<AdItem, Long>) AdItem::getExpiryTime)), now = cache.clock.now(),
				delay = Math.max(0, min - now);
		handler.postDelayed(cleanupTask, delay);
	}

	public static void reschedule(AdCacheCleaner cleaner) {
		cleaner.scheduleCleanup();
	}

	private void cancelCleanup() {
		handler.removeCallbacks(cleanupTask);
	}

	@Override
	public final void onStateChanged(boolean hasAds) {
		// Scheduling waits for the started state, so no cleanup runs while stopped.
		if (hasAds && started) {
			scheduleCleanup();
		}
	}

	@Override
	public final void onUpdated() {
		// An empty cache has no expiry to wait for, so the pending cleanup is dropped.
		if (cache.isEmpty()) {
			cancelCleanup();
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	void onStart() {
		started = true;
		if (!cache.isEmpty()) {
			// At least one item is present, so we need to schedule cleanup
			scheduleCleanup();
		}
		// Listening starts only after the first schedule, so onStateChanged covers later arrivals.
		cache.addListener(this);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	void onStop() {
		started = false;
		if (!cache.isEmpty()) {
			// Cleanup is only scheduled while the cache has ads
			cancelCleanup();
		}
		// Removed directly from the cache's listener set, mirroring addListener in onStart.
		cache.listeners.remove(this);
	}
}
