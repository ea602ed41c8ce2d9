package unnamed;

/**
 * Posted once the initial usage counters have been stored.
 */
final class StatsReportEvent {

}
