/*
 * Record of one page visit. Every field but endTime is fixed at creation; endTime is left null by
 * the constructor and set from outside once the visit ends.
 */
package unnamed;

/**
 * One visit of a page: how it ended, where it came from, how often it was seen, a detail, and
 * its start and end times; the end is null while the visit goes on.
 */
public final class PageVisit {
    public final VisitState state;
    public final StatsCode origin;
    public final int count;
    public final String detail;
    public final long startTime;
    public Long endTime;

    public PageVisit(VisitState state, StatsCode origin, int count, String detail, long startTime) {
        this.state = state;
        this.origin = origin;
        this.count = count;
        this.detail = detail;
        this.startTime = startTime;
    }
}
