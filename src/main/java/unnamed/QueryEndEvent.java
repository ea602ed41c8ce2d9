/*
 * Immutable event for a finished query: its text, its origin and an integer result.
 */
package unnamed;

public class QueryEndEvent {
    public final String query;
    public final String origin;
    public final int result;

    public QueryEndEvent(String query, String origin, int result) {
        this.query = query;
        this.origin = origin;
        this.result = result;
    }
}
