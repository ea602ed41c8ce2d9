/*
 * Passes a candidate ad through unchanged unless it is null or its id was already recorded by the
 * filter; in either case it returns null.
 */
package unnamed;

/**
 * Takes a candidate ad only when the filter does not refuse it as a duplicate.
 */
final class RequestFilterChain implements AdSelector {
    private final RequestFilter filter;
    private final StatsRecorder stats;

    RequestFilterChain(RequestFilter filter, StatsRecorder stats) {
        this.filter = filter;
        this.stats = stats;
    }

    @Override
    public AdItem select(AdItem candidate) {
        if (candidate == null || filter.isDuplicate(candidate)) {
            return null;
        }
        return candidate;
    }
}
