/*
 * Reasons a request can fail, each carrying the JSON member name that toString returns for writing
 * and loading.
 */
package unnamed;

public enum FailedRequestReason {
    NO_NETWORK_COUNT("noNetworkCount"),
    NO_FILL_COUNT("noFillCount"),
    OTHER_COUNT("otherCount");

    public final String name;

    private FailedRequestReason(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
