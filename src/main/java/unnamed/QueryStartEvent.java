/*
 * Immutable event for the start of a query, with its text and origin.
 */
package unnamed;

public class QueryStartEvent {
    public final String query;
    public final String origin;

    public QueryStartEvent(String query, String origin) {
        this.query = query;
        this.origin = origin;
    }
}
