/*
 * Turns stored preferences into a config result. load maps each SharedPreferences its input emits
 * to a ConfigResult, which ConfigMapper builds from the kept response and time, or to nothing when
 * no response is kept. The schedulers and preferences are taken from the loader at construction,
 * ready for callers to subscribe and observe on.
 */
package com.opera.android.ads.config;

import android.content.SharedPreferences;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import unnamed.ConfigMapper;
import unnamed.ConfigResult;

/**
 * The config that the last load kept: its preferences are read on the loader's scheduler, and the
 * config they hold, if any, is delivered on the observe scheduler as the start of a new cycle.
 */
public final class ConfigSource {
	public final SharedPreferences initial;

	public final Scheduler subscribeScheduler;

	public final Scheduler observeScheduler;

	private final ConfigLoader loader;

	public ConfigSource(ConfigLoader loader, Scheduler observeScheduler) {
		// The loader's preferences, which are the same ones load reads when they are given as its
		// input.
		this.initial = loader.prefs;
		this.subscribeScheduler = loader.scheduler.getScheduler();
		this.observeScheduler = observeScheduler;
		this.loader = loader;
	}

	/** The stored config, stamped with the time it was loaded; nothing when none is stored. */
	MaybeSource<ConfigResult> load(Maybe<SharedPreferences> input) {
		return input.flatMap(prefs -> {
			String response = prefs.getString(ConfigLoader.RESPONSE_KEY, null);
			// With no stored response the Maybe completes empty and no config comes out.
			if (response == null) {
				return Maybe.empty();
			}
			// A response stored without a time is stamped 0.
			long timestamp = prefs.getLong(ConfigLoader.TIMESTAMP_KEY, 0L);
			// The loader is handed to the mapper along with the response text and its time.
			return Maybe.just(new ConfigResult(ConfigMapper.toConfig(loader, response, timestamp), 0));
		});
	}
}
