/*
 * Each callback receives the entry whose ad view reported the event.
 */
package unnamed;

/**
 * Hears about the impressions and clicks that an ad view reports for its entry.
 */
public interface AdListener {
    void onAdImpression(AdEntry entry);

    void onAdClicked(AdEntry entry);
}
