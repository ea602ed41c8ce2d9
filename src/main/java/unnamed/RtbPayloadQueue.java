/*
 * Keeps a queue of RTB ad payloads, each with an optional rank, fetched through the ads config
 * service. The constructor starts a first fetch. fillNextPayload refills the queue when it holds
 * at most one payload, then dequeues the oldest payload into the given object and records its rank
 * in a weak map that getRank reads back. lastFetchTimeMs and the two cache durations decide when
 * fillNextPayload refuses to hand anything out.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 为RTB广告提供广告素材和RANK, 保存RANK<拥有广告素材的{@link com.facebook.ads.b}, {@link LegacyAdRank}>.
 */
public final class RtbPayloadQueue implements RtbPayloadProvider {/**
     * (广告素材, RankValue)
     **/
    private final Deque<Pair<String, Integer>> payloads = new ArrayDeque<>();

    /**
     * <拥有广告素材的{@link com.facebook.ads.b}, {@link LegacyAdRank}>
     */
    private final WeakHashMap<com.facebook.ads.b, LegacyAdRank> cachedRankByAd = new WeakHashMap<>();

    private final String clientId;
    private final String sessionId;
    private final String locale;

    private final String region;
    private final AdFormat providerOptions;

    private final long freshCacheDurationMs;
    private final long staleCacheDurationMs;

    /**
     * 最后一次拉取广告的时间
     */
    private long lastFetchTimeMs;

    /**
     * 广告素材是否可用
     */
    private boolean payloadReady;

    /**
     * 构造函数
     *
     * @param request RTB广告请求配置
     */
    public RtbPayloadQueue(RtbRequestConfig request) {
        this.clientId = request.clientId;
        this.sessionId = request.sessionId;
        this.locale = request.locale;
        this.providerOptions = request.adFormat;
        this.region = request.region;

        // Both cache windows arrive in seconds and are kept in milliseconds; for example, 30
        // seconds becomes 30000.
        this.freshCacheDurationMs = TimeUnit.SECONDS.toMillis(request.freshCacheSeconds);
        this.staleCacheDurationMs = TimeUnit.SECONDS.toMillis(request.staleCacheSeconds);

        // Timing starts at construction on the elapsedRealtime clock, which keeps counting during
        // sleep and ignores wall-clock changes.
        this.lastFetchTimeMs = SystemClock.elapsedRealtime();

        // The callback clears payloadReady before parsing, so the flag stays false if the response
        // is empty, is not valid JSON, lacks a message of ok, or holds no usable payload. Payloads
        // already queued are kept either way.
        ServiceLocator.getAdsConfig().fetchRtbAds(this.clientId, this.sessionId, this.locale, this.region,
                this.providerOptions, AdProvider2.FACEBOOK_RTB.source, response -> {
                    // 重置可用标记
                    this.payloadReady = false;

                    // 解析广告素材
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject json = new JSONObject(response);

                            // Check top-level "message" field. Must be "ok" otherwise no ads.
                            // 查看顶层"message"字段。 必须是"ok"，否则 没有广告。
                            if ("ok".equals(json.get("message"))) {
                                // A missing data or ads field throws, and the outer catch ignores
                                // it, so nothing is added.
                                JSONArray ads = json.getJSONObject("data").getJSONArray("ads");
                                int size = ads.length();

                                for (int i = 0; i < size; i++) {
                                    try {
                                        JSONObject ad = ads.getJSONObject(i);

                                        String payload = ad.getString("payload");
                                        // A bad element is skipped on its own. A missing or
                                        // negative rank is stored as null, so that entry later
                                        // falls back to the caller's default rank.
                                        int rank = ad.optInt("rank", -1);

                                        // 压入队尾
                                        if (!TextUtils.isEmpty(payload)) {
                                            payloads.addLast(Pair.create(payload, rank < 0 ? null : rank));
                                            payloadReady = true;
                                        }

                                    } catch (JSONException ignored) {
                                    }
                                }
                            }

                        } catch (JSONException ignored) {
                        }
                    }
                }
        );
    }
    // ======================以上为构造函数======================

    @Override
    public final AdRank getRank(com.facebook.ads.b ad, AdRank defaultRank) {
        // 如果Rank值为空，则返回默认值(调用者提供), 否则返回广告素材相关的RankValue
        AdRank adRank = this.cachedRankByAd.get(ad);
        // Objects that were never filled, or whose last payload had no rank, get the caller's
        // default; entries vanish once the key object is garbage-collected.
        return adRank == null ? defaultRank : adRank;
    }

    @Override
    public final boolean fillNextPayload(com.facebook.ads.b ad) {
        // Refuses while the window since the last fetch is still open: the fresh window when a
        // fetch produced payloads, otherwise the stale window. Example: with payloads ready, a
        // 60000 ms fresh window and a fetch 20000 ms ago, it returns false.
        if (payloadReady ? lastFetchTimeMs + freshCacheDurationMs > SystemClock.elapsedRealtime() :
                lastFetchTimeMs + staleCacheDurationMs > SystemClock.elapsedRealtime()) {
            return false;
        }

        // 队列中剩余素材不多于一个时重新拉取
        if (payloads.size() <= 1) {
            // 更新最后拉取时间
            this.lastFetchTimeMs = SystemClock.elapsedRealtime();

            // lastFetchTimeMs was reset just before this fetch starts, which restarts the window
            // checked above for later calls.
            ServiceLocator.getAdsConfig().fetchRtbAds(this.clientId, this.sessionId, this.locale, this.region, this.providerOptions,
                    AdProvider2.FACEBOOK_RTB.source, response -> {
                        // Same handling as the constructor's callback: the flag is cleared, then
                        // set again only when a non-empty payload is appended.
                        this.payloadReady = false;

                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject json = new JSONObject(response);

                                if ("ok".equals(json.get("message"))) {
                                    JSONArray ads = json.getJSONObject("data").getJSONArray("ads");
                                    int size = ads.length();
                                    for (int i = 0; i < size; i++) {
                                        try {
                                            JSONObject ad1 = ads.getJSONObject(i);
                                            String payload = ad1.getString("payload");
                                            int rank = ad1.optInt("rank", -1);
                                            if (!TextUtils.isEmpty(payload)) {
                                                payloads.addLast(Pair.create(payload, rank < 0 ? null : rank));
                                                payloadReady = true;
                                            }
                                        } catch (JSONException ignored) {
                                        }
                                    }
                                }
                            } catch (JSONException ignored) {
                            }
                        }
                    }
            );
        }

        // An empty queue returns false without touching the rank map.
        if (payloads.isEmpty()) {
            return false;
        } else {
            // 如果队列不为空, 取出广告素材, 设置广告的Payload并记录Rank
            Pair<String, Integer> first = payloads.removeFirst();

            ad.a(first.first);

            if (first.second != null) {
                this.cachedRankByAd.put(ad, new LegacyAdRank(first.second));
            } else {
                // Removing the entry on a null rank keeps a rank from an earlier payload on the
                // same object from being reused.
                this.cachedRankByAd.remove(ad);
            }

            return true;
        }
    }
}
