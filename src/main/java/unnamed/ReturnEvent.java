/*
 * An immutable event with six fields fixed at construction: an int target, an external flag,
 * source and tab strings, awayTime and a count.
 */
package unnamed;

public class ReturnEvent {
    public final int target;
    public final boolean external;
    public final String source;
    public final String tab;
    public final long awayTime;
    public final int count;

    public ReturnEvent(int target, boolean external, String source, String tab, long awayTime, int count) {
        this.target = target;
        this.external = external;
        this.source = source;
        this.tab = tab;
        this.awayTime = awayTime;
        this.count = count;
    }
}
