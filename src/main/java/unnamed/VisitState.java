/*
 * Reports use statsValue rather than ordinal, so reordering the constants leaves the reported
 * numbers unchanged, although the two match today.
 */
package unnamed;

/**
 * How a page visit ended, with the number it is reported under.
 */
public enum VisitState {
    Navigated(0), GoingBackground(1), Closed(2);

    public final int statsValue;

    VisitState(int statsValue) {
        this.statsValue = statsValue;
    }
}
