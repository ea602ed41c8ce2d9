/*
 * Each server answer is parsed into an AdsConfig stamped with the loader's clock time, then the
 * raw answer and that stamp are written to the loader's preferences. toConfig does the parsing and
 * copies the parsed settings into a new AdsConfig.
 */
package unnamed;

import com.opera.android.ads.config.ConfigLoader;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Turns the ads server's answer into the ad config it describes, loaded now, and keeps the answer
 * and its time for the next start.
 */
public final class ConfigMapper implements SingleTransformer<String, AdsConfig> {
    private final ConfigLoader loader;

    public ConfigMapper(ConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public SingleSource<AdsConfig> apply(Single<String> upstream) {
        return upstream.map(response -> {
            AdsConfig config = toConfig(loader, response, loader.clock.now());
            // Saving comes after parsing, so an answer that throws JSONException fails the Single
            // and leaves the stored answer as it was; apply writes in the background.
            loader.prefs.edit()
                    .putString(ConfigLoader.RESPONSE_KEY, response)
                    .putLong(ConfigLoader.TIMESTAMP_KEY, config.timestamp)
                    .apply();
            return config;
        });
    }

    /**
     * The config in the answer, loaded at the given time. Its validity params say for how long it
     * holds and after how many cycles (0 for no limit) it is loaded again.
     */
    public static AdsConfig toConfig(ConfigLoader loader, String response, long timestamp) throws JSONException {
        // The validity object sits under clientParams and is required; if either level is missing,
        // the parse throws.
        JSONObject validity = new JSONObject(response).getJSONObject("clientParams").getJSONObject("validityParams");
        ParsedAdConfig parsed = ConfigParser.parse(response, validity.getLong("maxTimeInMillis"), loader.enabledCheck);
        AdsConfig config = new AdsConfig(loader.scheduler);
        config.placements.addAll(parsed.placements);
        config.spaces.addAll(parsed.adSpaces);
        config.settingsByProvider.putAll(parsed.providerSettings);
        // The cycle limit comes straight from validityParams, while the cache, concurrency and
        // backoff values come from the parsed video config.
        config.settings.cycle.limit = validity.getInt("maxOpportunityCount");
        config.settings.limits.defaultLimit = parsed.config.videoConfig.maxCachedAds;
        config.preloading.limits.maxConcurrentRequests = parsed.config.videoConfig.maxConcurrentRequests;
        config.pacing.config = new RateConfig(parsed.config.videoConfig.backOffInitialMs,
                parsed.config.videoConfig.backOffMaxMs, parsed.config.videoConfig.backOffMultiplier);
        // Because the time is a parameter, a caller can rebuild a config with a time other than
        // now.
        config.timestamp = timestamp;
        config.validityDuration = parsed.validityDuration;
        config.configId = parsed.accessId;
        return config;
    }
}
