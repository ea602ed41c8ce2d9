/*
 * Extends the handle factory with the feed's fetch defaults and request context; the time source
 * goes to the base class.
 */
package unnamed;

/**
 * The ad handle factory of a feed, for its request context.
 */
final class AdFetchPolicy extends AdHandleFactory {
    final AdFetchDefaults defaults;
    final AdRequestContext requestContext;

    AdFetchPolicy(AdFetchDefaults defaults, AdRequestContext requestContext, Clock timeSource) {
        super(timeSource);
        this.defaults = defaults;
        this.requestContext = requestContext;
    }
}
