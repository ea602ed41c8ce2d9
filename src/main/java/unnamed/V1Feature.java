/*
 * Two placement methods an ads feature adds: one makes a handle for a request, the other gives the
 * next handle.
 */
package unnamed;

/**
 * What the first ads version adds to {@link AdsFeature}: handles on placements.
 */
interface V1Feature {
    PlacementHandle createHandle(AdRequest request);

    PlacementHandle nextPlacement();
}
