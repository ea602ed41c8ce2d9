/*
 * Tracks for each ad placement whether a new ad may be loaded now, using three maps keyed by
 * placement id: load limiters fed by preloadAd, fetch limiters fed by markConsumed, and cooldown
 * end times. getLoadablePlacements and getRecyclablePlacements first purge passed cooldowns. They
 * then filter the configured placements through isAvailable, split by whether the kind is
 * RECYCLABLE. onSnapshotChanged brings this state in line with a new configuration snapshot, drops
 * whatever the change invalidates, and notifies cache listeners when anything changed.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdPreloadManager implements PlacementSnapshotListener {
    @NonNull
    public final ListenerList<CacheListener> listeners;
    @NonNull
    final Map<Long, PlacementLimiter> loadStates;
    @NonNull
    Map<Long, PlacementLimiter> fetchStates;
    /**
     * Maps a placement id to the clock time its cooldown ends. While an entry exists the placement
     * is unavailable, and removeExpired rebuilds the map without entries that have passed.
     */
    @NonNull
    Map<Long, Long> expirations;
    @NonNull
    final Clock clock;
    @NonNull
    public List<PlacementConfig> placements;
    @NonNull
    private RateLimit settings;
    @NonNull
    private Map<AdProvider2, PlacementSettings> configs;

    public AdPreloadManager(@NonNull final Clock clock2, @NonNull final PlacementSnapshot pets) {
        this.listeners = new ListenerList<>();
        this.loadStates = new HashMap<>();
        this.fetchStates = new HashMap<>();
        this.expirations = new HashMap<>();
        this.clock = clock2;
        this.settings = createSettings(pets);
        this.placements = Collections.unmodifiableList((List<? extends PlacementConfig>)new ArrayList<>((Collection<? extends PlacementConfig>)pets.placements));
        this.configs = pets.settingsByProvider;
    }

    private void preload(@NonNull final PlacementConfig placementConfig, @NonNull final Map<Long, PlacementLimiter> map, @NonNull final RateLimit rateLimit) {
        // Placements outside the current configuration get no limiter, so a stale config cannot
        // recreate state.
        if (!this.placements.contains(placementConfig)) {
            return;
        }

        final PlacementLimiter placementLimiter = map.get(placementConfig.placementId);
        if (placementLimiter != null) {
            ++placementLimiter.count;
            placementLimiter.lastTime = placementLimiter.limit.now();
        }
        else {
            map.put(placementConfig.placementId, new PlacementLimiter(this.clock, rateLimit));
        }
    }

    private static boolean canLoad(@NonNull final PlacementConfig placementConfig, @NonNull final Map<Long, PlacementLimiter> map) {
        final PlacementLimiter placementLimiter = map.get(placementConfig.placementId);
        // A placement with no limiter may always load; otherwise it may load once the limiter's
        // limit.now() value has reached maxCount().
        return placementLimiter == null || placementLimiter.limit.now() >= placementLimiter.maxCount();
    }

    @NonNull
    public final List<PlacementConfig> getLoadablePlacements() {
        // Passed cooldowns are purged first so they no longer block placements in isAvailable.
        this.removeExpired();
        return Lists.filter((Collection) this.placements, (Criteria) new LoadablePlacementFilter(this));
    }

    @NonNull
    public final List<PlacementConfig> getRecyclablePlacements() {
        this.removeExpired();
        return Lists.filter((Collection) this.placements, (Criteria) new RecyclablePlacementFilter(this));
    }

    public final void preloadAd(@NonNull final PlacementConfig placementConfig) {
        this.preload(placementConfig, this.loadStates, this.settings);
    }

    final void markConsumed(@NonNull final PlacementConfig placementConfig, final boolean b) {
        final long cooldown = placementConfig.settings.cooldown;
        // A positive cooldown blocks the placement until now plus cooldown: cooldown 30000 at
        // clock 1000 stores 31000. Zero or a negative value stores nothing.
        if (cooldown > 0L) {
            this.expirations.put(placementConfig.placementId, cooldown + this.clock.now());
        }
        final PlacementSettings settings = placementConfig.settings;
        // False forgets the fetch limiter entirely; true counts one more fetch against the
        // placement's own rate limit.
        if (!b) {
            this.fetchStates.remove(placementConfig.placementId);
        }
        else {
            this.preload(placementConfig, this.fetchStates, settings.rateLimit);
        }
        // The load limiter is always dropped, so load pacing for this placement starts over after
        // consumption.
        this.loadStates.remove(placementConfig.placementId);
    }

    @Override
    public final void onSnapshotChanged(@NonNull final PlacementSnapshot pets) {
        boolean b = false;
        final RateLimit settings = createSettings(pets);
        // New pacing values reset only the load limiters; fetch limiters and cooldowns survive.
        if (!settings.equals(this.settings)) {
            this.settings = settings;
            this.loadStates.clear();
            b = true;
        }
        // List.equals depends on order, so a mere reordering also counts as a change and notifies
        // listeners, though the loop drops no state.
        if (!this.placements.equals(pets.placements)) {
            final List placements = pets.placements;
            // Drop the state of placements that are no longer configured
            for (final Iterator iterator = Lists.filter((Collection) new ArrayList(this.placements), (Criteria) new NotInListFilter(placements)).iterator(); iterator.hasNext();) {
                final PlacementConfig placementConfig = (PlacementConfig) iterator.next();
                final Long placementId = placementConfig.placementId;
                this.loadStates.remove(placementId);
                this.fetchStates.remove(placementId);
                this.expirations.remove(placementId);
            }
            this.placements = Collections.unmodifiableList((List<? extends PlacementConfig>)new ArrayList<>((Collection<? extends PlacementConfig>)placements));
            b = true;
        }
        // Changed per-provider settings drop every cooldown and fetch limiter, while load limiters
        // are kept.
        if (!this.configs.equals(pets.settingsByProvider)) {
            final Map<AdProvider2, PlacementSettings> settingsbyProvider = pets.settingsByProvider;
            this.expirations.clear();
            this.fetchStates.clear();
            this.configs = settingsbyProvider;
            b = true;
        }
        if (b) {
            this.notifyCacheListeners();
        }
    }

    final boolean isAvailable(@NonNull final PlacementConfig placementConfig) {
        // A placement is available only when both limiters allow a load and no cooldown entry
        // exists. An entry whose time has passed still blocks it until removeExpired runs.
        return canLoad(placementConfig, this.loadStates) && canLoad(placementConfig, this.fetchStates) && !this.expirations.containsKey(placementConfig.placementId);
    }

    @NonNull
    private static RateLimit createSettings(@NonNull final PlacementSnapshot pets) {
        final RateConfig rateConfig = pets.pacing.config;
        return new RateLimit(rateConfig.initialMs, rateConfig.maxMs, rateConfig.multiplier);
    }

    private void removeExpired() {
        final Map<Long, Long> expirations = this.expirations;
        final Criteria criteria = new NotExpiredFilter(this);
        final Map map = new HashMap<>();
        for (final Map.Entry entry : expirations.entrySet()) {
            if (criteria.matches(entry)) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        this.expirations = map;
    }

    private void notifyCacheListeners() {
        for (final CacheListener listener : this.listeners) {
            listener.onChanged();
        }
    }
}
