/*
 * Pairs an ad unit id with the action type of its placement; both fields are fixed at
 * construction.
 */
package unnamed;

/**
 * What an ad load manager loads: the ad unit id and the action type of its placement.
 */
final class AdLoadConfig {
    final String adUnitId;
    final ActionType placement;

    AdLoadConfig(String adUnitId, ActionType placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }
}
