/*
 * The values a TimingEvent names as its metric.
 */
package unnamed;

/**
 * The page load timings that are reported.
 */
public enum TimingMetric {
    FIRST_PAGE_LOADED,
    PAGE_LOADED
}
