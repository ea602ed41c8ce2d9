/*
 * Tracks one ad request for one placement, from its start until it ends. The constructor records
 * the start time, counts the request, posts a start event and arms a five-minute TimeoutTask. The
 * SDK reports back through onAdsLoaded or onAdError, and the timeout reports through TimeoutTask.
 * Each of these paths ends in finishRequest, which records metrics and events for success or
 * failure and then posts a LoadResultTask to the preloader's executor, so the inventory and
 * preloading can continue. Once the timeout has fired, timedOut turns every later finishRequest
 * call into a no-op.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class AdRequestLoader extends AdLoadCallback {

    /**
     * 5 minutes is 300000 ms. If the SDK has not answered by then, TimeoutTask forces a
     * FORCED_TIMEOUT result.
     */
    private final static long TIMEOUT_MS = TimeUnit.MINUTES.toMillis(5);

    private final Clock clock;
    private final PreloadController preloader;

    private final PlacementConfig placement;
    private final AdDispatcher fillCallback;
    private final StatsRecorder statsRecorder;
    private final RequestFilter requestFilter;
    /**
     * Clock reading taken at construction. finishRequest subtracts it to get requestDuration: a
     * start of 1000 and a finish of 1450 give 450.
     */
    private final long startTime;
    private final ScheduledTask timeoutTask;
    /**
     * TimeoutTask sets this only after its own finishRequest call has run. The forced timeout is
     * therefore recorded once, and any SDK callback that arrives later is ignored.
     */
    boolean timedOut;

    AdRequestLoader(Timer executor, Clock clock, PreloadController fetcher, AdDispatcher fillCallback,
                           StatsRecorder statsRecorder, PlacementConfig config, RequestFilter requestFilter) {
        this.clock = clock;
        preloader = fetcher;
        this.fillCallback = fillCallback;
        this.statsRecorder = statsRecorder;
        placement = config;
        this.requestFilter = requestFilter;

        startTime = this.clock.now();

        StatsRecorder statsRecorder1 = statsRecorder;
        PlacementConfig placement = config;
        // REQUEST_COUNT goes up as soon as the loader is built, whatever the outcome turns out to
        // be.
        PlacementFeedback metrics = statsRecorder1.statsStore.getPlacementFeedback(placement.statsKey);
        metrics.increment(PlacementMetric.REQUEST_COUNT);
        EventBus.post(new AdRequestStartedEvent(placement,
                statsRecorder1.connectionTypeProvider.getConnectionType()));

        // The handle is kept so that finishRequest can cancel the timeout when the SDK answers
        // first.
        timeoutTask = executor.postDelayed(new TimeoutTask(this), TIMEOUT_MS,
                TimeUnit.MILLISECONDS);
    }

    /**
     * SUCCESS, SUCCESS_DUPLICATE and DUPLICATE_REFUSED take the success branch; every other result
     * takes the failure branch. In the failure branch, a result other than ERROR, NO_FILL or
     * FORCED_TIMEOUT throws IllegalArgumentException after the metrics and the provider event are
     * recorded. In that case no finished event and no LoadResultTask are posted.
     */
    final void finishRequest(AdLoadResult result, String errorMessage, List<AdItem> ads) {
        if (!timedOut) {
            // Cancelled so the pending TimeoutTask cannot finish this request a second time later.
            timeoutTask.cancel();

            long requestDuration = clock.now() - startTime;
            if (result == AdLoadResult.SUCCESS || result == AdLoadResult.SUCCESS_DUPLICATE
                    || result == AdLoadResult.DUPLICATE_REFUSED) {
                StatsRecorder statsRecorder = this.statsRecorder;
                PlacementConfig config = placement;
                // AD_COUNT rises once per request, not once per ad. Only ads that pass
                // PricedAdFilter add to the eCPM total.
                List<AdItem> finalAds = CollectionUtils.filter(ads, PricedAdFilter.INSTANCE);

                PlacementFeedback providerMetrics = statsRecorder.statsStore.getPlacementFeedback(config.statsKey);
                providerMetrics.increment(PlacementMetric.AD_COUNT);
                providerMetrics.addCount(PlacementMetric.TOTAL_SUCCESSFUL_REQUEST_DURATION,
                        requestDuration);
                Mapper ecpmMapper = FeedbackValueExtractor.extractor;
                double totalEcpm = 0;
                // Each kept ad's origin must map to a Double, or the cast fails. For example, two
                // ads mapping to 1.5 and 0.5 add 2.0 to TOTAL_ECPM_FOR_ALL.
                for (Object ad : finalAds) {
                    totalEcpm = (Double) ecpmMapper.map(((AdItem) ad).origin) + totalEcpm;
                }
                providerMetrics.addAmount(PlacementMetric.TOTAL_ECPM_FOR_ALL, totalEcpm);

                EventBus.post(new ProviderLoadEvent(config.origin, config.provider, requestDuration,
                        LoadOutcome.SUCCESS, null));

                SeverityLevel level;
                switch (result) {
                    case SUCCESS:
                        level = SeverityLevel.VALUE_0 /* SUCCESS */;
                        break;
                    case SUCCESS_DUPLICATE:
                        level = SeverityLevel.VALUE_1 /* SUCCESS_DUPLICATE */;
                        break;
                    case DUPLICATE_REFUSED:
                        level = SeverityLevel.VALUE_2 /* DUPLICATE_REFUSED */;
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown result type: " + result.name());
                }

                EventBus.post(new AdRequestFinishedEvent(config,
                        statsRecorder.connectionTypeProvider.getConnectionType(), requestDuration, level, null));
            } else {
                StatsRecorder statsRecorder = this.statsRecorder;
                PlacementConfig placement = this.placement;
                // A no-fill counts as NO_FILL_COUNT even when offline. Any other failure counts as
                // NO_NETWORK_COUNT when offline and OTHER_COUNT otherwise, so a FORCED_TIMEOUT
                // while connected lands in OTHER_COUNT.
                boolean noFill = result == AdLoadResult.NO_FILL;
                boolean hasNetwork = statsRecorder.networkMonitor.getStatus().isConnected();

                PlacementFeedback providerMetrics = statsRecorder.statsStore.getPlacementFeedback(placement.statsKey);
                providerMetrics.failedRequestInfo.increment(
                        noFill ? FailedRequestReason.NO_FILL_COUNT
                                : (!hasNetwork ? FailedRequestReason.NO_NETWORK_COUNT
                                : FailedRequestReason.OTHER_COUNT));
                providerMetrics.addCount(PlacementMetric.TOTAL_FAILED_REQUEST_DURATION,
                        requestDuration);

                EventBus.post(new ProviderLoadEvent(placement.origin, placement.provider, requestDuration,
                        noFill ? LoadOutcome.NO_FILL : LoadOutcome.FAILURE,
                        errorMessage));

                SeverityLevel level;

                switch (result) {
                    case ERROR:
                        // ERROR is split by the network status read at finish time, not at start.
                        level = hasNetwork ? SeverityLevel.VALUE_3 /* ERROR */ : SeverityLevel.VALUE_4 /* NO_NETWORK */;
                        break;
                    case NO_FILL:
                        level = SeverityLevel.VALUE_5 /* NO_FILL */;
                        break;
                    case FORCED_TIMEOUT:
                        level = SeverityLevel.VALUE_6 /* TIMEOUT */;
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown result type: " + result.name());
                }

                EventBus.post(new AdRequestFinishedEvent(placement,
                        statsRecorder.connectionTypeProvider.getConnectionType(), requestDuration, level,
                        errorMessage));
            }

            // preloader.enabled is read now and becomes LoadResultTask's notifyOnFailure flag. The
            // task runs later on the executor, not inline.
            preloader.executor.post(new LoadResultTask(preloader, result, placement, preloader.enabled));
        }
    }

    /**
     * With no duplicates the result is SUCCESS. With duplicates it is DUPLICATE_REFUSED when
     * placement.settings.enabled is set, and SUCCESS_DUPLICATE otherwise. When the setting is on,
     * duplicates are only marked used, and only the other ads are dispatched and registered. When
     * it is off, every ad is dispatched and registered. In both cases finishRequest receives the
     * full list.
     */
    @Override
    public final void onAdsLoaded(List<AdItem> items) {
        PlacementConfig placement = this.placement;
        boolean delayedLoad = placement.settings.enabled;
        List<AdItem> loadedAds = items;

        AdLoadResult result;
        if (!requestFilter.containsDuplicates(loadedAds)) {
            result = AdLoadResult.SUCCESS;
        } else {
            result = delayedLoad ? AdLoadResult.DUPLICATE_REFUSED : AdLoadResult.SUCCESS_DUPLICATE;
        }

        if (delayedLoad) {
            // Every item is tested before register is called for this batch.
            Filter<AdItem> isDuplicate = requestFilter::isDuplicate;
            Partition<AdItem> ads = new Partition<>();
            for (AdItem item : loadedAds) {
                if (isDuplicate.matches(item)) {
                    ads.matching.add(item);
                    continue;
                }
                ads.rest.add(item);
            }
            List<AdItem> duplicates = ads.matching;
            List<AdItem> nonDuplicates = ads.rest;

            CollectionUtils.forEach(duplicates, AdItem::markUsed);
            // When every ad is a duplicate, nothing is dispatched or registered.
            if (!nonDuplicates.isEmpty()) {
                AdDispatcher fillCallback = this.fillCallback;
                CollectionUtils.forEach(nonDuplicates, new FillSuccessConsumer(fillCallback));
                requestFilter.register(nonDuplicates);
            }
        } else {
            AdDispatcher fillCallback = this.fillCallback;
            CollectionUtils.forEach(loadedAds, new FillSuccessConsumer(fillCallback));
            requestFilter.register(loadedAds);
        }
        finishRequest(result, null, loadedAds);
    }

    /**
     * noFill maps to NO_FILL and anything else to ERROR; the third argument is not read. The empty
     * list means no ads reach finishRequest.
     */
    @Override
    public final void onAdError(boolean noFill, String errorMessage, boolean unused) {
        finishRequest(noFill ? AdLoadResult.NO_FILL : AdLoadResult.ERROR, errorMessage,
                Collections.emptyList());
    }
}
