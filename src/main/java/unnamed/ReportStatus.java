/*
 * The two possible report outcomes, passed to ReportEvent.setStatus.
 */
package unnamed;

/**
 * The outcome of a report.
 */
public enum ReportStatus {
    SUCCESS, FAILURE
}
