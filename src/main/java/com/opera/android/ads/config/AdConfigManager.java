/*
 * Holds the current ads config and its cycle count, loads new versions through an Rx pipeline, and
 * passes each one to registered listeners. On create it merges a stored config from the source
 * with a fresh load. On each result it stores config and cycle, notifies listeners and posts
 * refreshRunnable for the config's refresh time. That runnable and onStart both call
 * refreshIfStale, which loads only when no subscription is held and the config is missing or
 * expired. onStop removes the pending runnable so no refresh fires while stopped.
 */
package com.opera.android.ads.config;

import android.annotation.SuppressLint;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.AdsConfig;
import unnamed.Clock;
import unnamed.ConfigFallback;
import unnamed.ConfigListener;
import unnamed.ConfigMapper;
import unnamed.ConfigResult;
import unnamed.ConfigSourceFactory;
import unnamed.ConfigTransform;
import unnamed.ConfigValidator;
import unnamed.DoOnError;
import io.reactivex.internal.operators.maybe.MaybePeek;
import unnamed.DoOnSubscribe;
import io.reactivex.internal.functions.Functions;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import io.reactivex.internal.functions.ObjectHelper;
import android.arch.lifecycle.OnLifecycleEvent;
import io.reactivex.Maybe;
import unnamed.ResultHandler;
import unnamed.ResultSwitcher;
import io.reactivex.plugins.RxJavaPlugins;
import unnamed.ScheduledTask;
import unnamed.StatsRecorder;
import io.reactivex.Single;
import unnamed.SubscribeConsumer;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.Scheduler;

public class AdConfigManager implements LifecycleObserver {
	public final ConfigSource source;

	private final ConfigLoader loader;

	private final Clock clock;

	private final Handler handler;

	public AdsConfig config;

	public int cycle;

	public Set<ConfigListener> listeners = new HashSet<>();

	public ScheduledTask subscription;

	public StatsRecorder statsRecorder;

	public AdConfigManager(ConfigSource source, ConfigLoader loader, Clock clock, Handler handler) {
		this.source = source;
		this.loader = loader;
		this.clock = clock;
		this.handler = handler;
	}

	public final void setStatsRecorder(StatsRecorder statsRecorder) {
		this.statsRecorder = statsRecorder;
	}

	private Single<ConfigResult> loadConfig() {
		final ConfigLoader configLoader = loader;

		final Scheduler directScheduler = configLoader.scheduler.getScheduler();
		Single next = Single.create(new ConfigSourceFactory(configLoader));
		ObjectHelper.requireNonNull(next, "next is null");
		// The source is subscribed on the loader's scheduler, and its output then passes through
		// mapping, validation, transformation and fallback in that order.
		return RxJavaPlugins.onAssembly(new SingleSubscribeOn(next, directScheduler))
				.compose(new ConfigMapper(configLoader))
				.compose(new ConfigValidator(configLoader))
				.compose(new ConfigTransform(configLoader))
				.compose(new ConfigFallback(this));
	}

	private final Runnable refreshRunnable = this::refreshIfStale;

	public final void refreshIfStale() {
		// A non-null subscription stops a second load from starting while one is held.
		if ((subscription == null) && ((config == null) || isExpired(config, cycle))) {
			loadAndNotify();
		}
	}

	public final void addListener(ConfigListener listener) {
		listeners.add(listener);
	}

	public final boolean isExpired(AdsConfig config, int cycle) {
		int limit = config.settings.cycle.limit;
		// Expired when the refresh time has passed or the cycle limit is reached; e.g. a limit of
		// 3 expires at cycle 3, while a limit of 0 or less turns the cycle check off.
		return config.getRefreshTime() < clock.now() || (limit > 0 && limit <= cycle);
	}

	@SuppressLint("CheckResult")
	public final void loadAndNotify() {
		loadConfig()
				.doOnSubscribe(new DoOnSubscribe(this))
				.compose(new DoOnError(this))
				.subscribe((ConfigResult result) -> {
					this.config = result.config;
					this.cycle = result.cycle;
					AdsConfig config = this.config;
					// Listeners are iterated over a copy, so a listener that adds or removes
					// listeners during notification does not disturb the loop.
					for (ConfigListener listener : new ArrayList<>(listeners)) {
						listener.onConfigChanged(config);
					}
					long next = this.config.getRefreshTime();
					// Removing first leaves at most one refresh pending; a refresh time already
					// past gives a negative delay, which Handler treats as zero and runs as soon
					// as possible.
					handler.removeCallbacks(refreshRunnable);
					handler.postDelayed(refreshRunnable, next - clock.now());
				});
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	@SuppressLint("CheckResult")
	void onCreate() {
		final ConfigSource source = this.source;
		Maybe stored = Maybe.just(source.initial)
				.subscribeOn(source.subscribeScheduler)
				.observeOn(source.observeScheduler)
				.compose(input -> source.load(input));
		SubscribeConsumer onSubscribe = new SubscribeConsumer(this);
		Maybe<ConfigResult> observed = RxJavaPlugins.onAssembly(new MaybePeek(stored,
				ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null"), Functions.emptyConsumer(),
				Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION))
				.compose(new ResultSwitcher(this));
		Single<ConfigResult> fallback = loadConfig();
		ObjectHelper.requireNonNull(fallback, "other is null");
		// Each result that passes ResultHandler reaches the same handling as in loadAndNotify,
		// storing it and rescheduling the refresh.
		Maybe.merge(observed, fallback.toMaybe())
				.compose(new ResultHandler(this))
				.subscribe((ConfigResult result) -> {
					this.config = result.config;
					this.cycle = result.cycle;
					AdsConfig config = this.config;
					for (ConfigListener listener : new ArrayList<>(listeners)) {
						listener.onConfigChanged(config);
					}
					long next = this.config.getRefreshTime();
					handler.removeCallbacks(refreshRunnable);
					handler.postDelayed(refreshRunnable, next - clock.now());
				});
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	void onStart() {
		// If the config expired while stopped, the missed refresh happens here on start.
		refreshIfStale();
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	void onStop() {
		handler.removeCallbacks(refreshRunnable);
	}
}
