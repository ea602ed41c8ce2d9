/*
 * Pairs the ads settings with one location fix object, whose location field can be replaced in
 * place later.
 */
package unnamed;

/**
 * The ads settings that carry the location fix, so the ad requests see the tracker's latest
 * location.
 */
final class LocationDispatcher extends AdSettings {
    final LocationFix locationFix;

    LocationDispatcher(LocationFix locationFix) {
        this.locationFix = locationFix;
    }
}
