/*
 * Keys of a space's feedback; toString gives the JSON member name used when writing and loading.
 */
package unnamed;

public enum SpaceMetric {
    CLICKED_AD_COUNT("clickedAdCount"),
    MISSED_OPPORTUNITY_INFO("missedOpportunityInfo"),
    OPPORTUNITY_COUNT("opportunityCount"),
    SHOWED_AD_COUNT("showedAdCount");

    public final String key;

    private SpaceMetric(String str) {
        this.key = str;
    }

    @Override
    public final String toString() {
        return this.key;
    }
}
