/*
 * Holds the five dependencies of an ad config load as public final fields, set once by the
 * constructor. ConfigSource takes its scheduler and preferences from here. The two keys name the
 * preference entries that keep the last parsed response and its time.
 */
package com.opera.android.ads.config;

import android.content.SharedPreferences;

import unnamed.Clock;
import unnamed.ConfigGenerateRequest;
import unnamed.ProviderEnabledCheck;
import unnamed.TaskRunner;

/**
 * What loading the ad config from the ads server takes: the request, the runner whose scheduler
 * the load runs on, the clock that stamps it, the providers that are enabled, and the preferences
 * that keep the last config that parsed. (The provider configs of the V1 ads have their own
 * unnamed.ConfigLoader.)
 */
public final class ConfigLoader {
	/** The server's answer that parsed last, and when it came. */
	public static final String RESPONSE_KEY = "ad_config_response";
	/**
	 * Stored as a long; readers fall back to 0 when it is missing.
	 */
	public static final String TIMESTAMP_KEY = "ad_config_timestamp";

	/**
	 * ConfigSource subscribes on this runner's scheduler.
	 */
	public final TaskRunner scheduler;

	public final Clock clock;

	public final ConfigGenerateRequest request;

	public final ProviderEnabledCheck enabledCheck;

	public final SharedPreferences prefs;

	public ConfigLoader(TaskRunner scheduler, Clock clock, ConfigGenerateRequest request,
			ProviderEnabledCheck enabledCheck, SharedPreferences prefs) {
		this.scheduler = scheduler;
		this.clock = clock;
		this.request = request;
		this.enabledCheck = enabledCheck;
		this.prefs = prefs;
	}
}
