/*
 * Fetches, caches and saves the provider config for each placement id, origin and domain.
 * requestConfig groups callers by cache key so that only the first request for a key goes out, to
 * the config URL or, for pids "204" and "404", as a canned reply, and ConfigResponseHandler later
 * parses the reply, stores it and calls every waiting consumer. getConfig serves the in-memory map
 * and, for the current placement only, falls back to the config saved in preferences or bundled in
 * assets.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigLoader
{
    private final ConfigSnapshot account;
    private final ConfigFetcher urlBuilder;
    String lastDomain;
    ProviderEnabledCheck flagChecker;
    final Map<ConfigCacheKey, ProviderConfig> loadedConfigs;
    final SharedPreferences prefs;
    /**
     * A key stays present from the first requestConfig until ConfigResponseHandler removes it,
     * which is how later requests for that key see one in flight.
     */
    final Map<ConfigCacheKey, List<Consumer<ProviderConfig>>> pendingCallbacks;

    ConfigLoader(final AdSettingsProvider settingsProvider, final SharedPreferences prefs, final ConfigSnapshot account, final ConfigFetcher urlBuilder, final ProviderEnabledCheck flagChecker) {
        this.loadedConfigs = new HashMap<ConfigCacheKey, ProviderConfig>();
        this.pendingCallbacks = new HashMap<ConfigCacheKey, List<Consumer<ProviderConfig>>>();
        this.account = account;
        settingsProvider.register(new AccountChangeListener(this));
        this.prefs = prefs;
        this.urlBuilder = urlBuilder;
        this.flagChecker = flagChecker;
    }

    /**
     * Builds the config for the current placement only; the saved copy counts only when
     * "fbp_config_pid" equals the current pid, and with no current placement or no readable text
     * the result is null.
     */
    private ProviderConfig readConfig() {
        ProviderConfig config = null;
        final AdPlacementInfo placementInfo = this.account.placementInfo;
        if (placementInfo != null) {
            String string;
            if (placementInfo.pid.equals(this.prefs.getString("fbp_config_pid", null))) {
                string = this.prefs.getString("fbp_config_data", null);
            }
            else {
                string = null;
            }
            if (string == null) {
                // fall back to the bundled config; a missing or unreadable asset leaves no config
                try {
                    string = StreamUtils.readFully(ServiceLocator.getAppContext().getAssets().open("ads/fbp.json"));
                }
                catch (FileNotFoundException ex) {}
                catch (IOException ex) {}
            }
            if (string != null) {
                // Parsing uses the current placement's pid and extras and the loader's flag
                // checker, the same inputs ConfigResponseHandler uses for fetched replies.
                config = ProviderConfig.parse(string, placementInfo.pid, placementInfo.extras, this.flagChecker);
            }
        }
        return config;
    }

    /**
     * A fresh cached config is returned as is; for the current pid a miss is filled from
     * readConfig and cached; for any other pid a miss or an expired entry yields null, since
     * nothing is read for it.
     */
    final ProviderConfig getConfig(final ConfigCacheKey configCacheKey) {
        ProviderConfig config = this.loadedConfigs.get(configCacheKey);
        // an expired config is only dropped when it does not belong to the current placement
        if (config != null && SystemClock.elapsedRealtime() > config.loadedAt + ProviderConfig.MAX_AGE_MS && !this.isCurrentPid(configCacheKey.first)) {
            this.loadedConfigs.remove(configCacheKey);
            config = null;
        }
        if (config == null && this.isCurrentPid(configCacheKey.first)) {
            config = this.readConfig();
            if (config != null) {
                this.loadedConfigs.put(configCacheKey, config);
            }
        }
        return config;
    }

    final void requestConfig(final AdPlacementInfo placementInfo, final String origin, final String domain, final Consumer<ProviderConfig> consumer) {
        final ConfigCacheKey configCacheKey = new ConfigCacheKey(placementInfo, origin, domain);
        List<Consumer<ProviderConfig>> callbacks = this.pendingCallbacks.get(configCacheKey);
        final boolean alreadyPending = callbacks != null;
        if (callbacks == null) {
            callbacks = new ArrayList<Consumer<ProviderConfig>>(1);
            this.pendingCallbacks.put(configCacheKey, callbacks);
        }
        // A null consumer still creates the pending entry and starts the fetch; it just adds no
        // callback.
        if (consumer != null) {
            callbacks.add(consumer);
        }
        // Later calls for a key already pending only add their consumer and never start a second
        // fetch.
        if (!alreadyPending) {
            final ConfigFetcher urlBuilder = this.urlBuilder;
            final String pid = placementInfo.pid;
            final ConfigResponseHandler configResponseHandler = new ConfigResponseHandler(this, configCacheKey, placementInfo);
            // For pid "204" the handler gets an empty body and for "404" the NOT_FOUND_RESPONSE
            // text; no network request is made, and the delivery is handed to ThreadUtils.post
            // instead of being called here.
            if ("204".equals(pid) || "404".equals(pid)) {
                final String body = "204".equals(pid) ? "" : AdConfigDefaults.NOT_FOUND_RESPONSE;
                ThreadUtils.post(() -> ConfigFetcher.deliver(configResponseHandler, body));
            }
            else {
                final Uri.Builder buildUpon = Uri.parse(ConfigFetcher.CONFIG_URL).buildUpon();
                buildUpon.appendQueryParameter("pid", pid);
                buildUpon.appendQueryParameter("gaid", TimeUtils.nonNull(SessionInfo.getAdvertisingId()));
                // Empty origin and domain are left out of the query entirely.
                if (!TextUtils.isEmpty((CharSequence)origin)) {
                    buildUpon.appendQueryParameter("origin", origin);
                }
                if (!TextUtils.isEmpty((CharSequence)domain)) {
                    buildUpon.appendQueryParameter("domain", domain);
                }
                buildUpon.appendQueryParameter("w", String.valueOf(DensityUtils.screenWidth()));
                buildUpon.appendQueryParameter("h", String.valueOf(DensityUtils.screenHeight()));
                // adoptout is "true" when the ad settings disallow tracking, the inverse of
                // isTrackingAllowed.
                buildUpon.appendQueryParameter("adoptout", Boolean.toString(!AppServices.createLocationHelper().adSettings().isTrackingAllowed()));
                urlBuilder.requestQueue.add(new ConfigRequest(urlBuilder, buildUpon, configResponseHandler));
            }
        }
    }

    final boolean isAllowedProvider(final String s) {
        return this.account.allowedPids.contains(s);
    }

    /**
     * False when the snapshot has no placement, so no pid then counts as current.
     */
    final boolean isCurrentPid(final String s) {
        final AdPlacementInfo placementInfo = this.account.placementInfo;
        return placementInfo != null && placementInfo.pid.equals(s);
    }

    /**
     * Loads the configs the server pushes (update info, page load stats, the intent blacklist and
     * the third-party tools), each from its stored copy, and takes their updates from then on.
     */
    static void load() {
        DynamicContent.register(DynamicContentType.UPDATE_INFO, UpdateInfoCache::new);
        DynamicContent.register(DynamicContentType.PAGE_LOAD_STATS, PageLoadStats2::new);
        DynamicContent.register(DynamicContentType.ANDROID_INTENT_BLACKLIST, UriIntentBlacklist::new);
        DynamicContent.register(DynamicContentType.THIRD_PARTY_TOOLS_CONFIG, ThirdPartyToolsConfig::new);
    }
}
