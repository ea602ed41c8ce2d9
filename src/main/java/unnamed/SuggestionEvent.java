package unnamed;

public class SuggestionEvent {
    public final String query;
    public final int position;
    public final int count;
    public final StatsCode category;
    public final StatsCode source;

    public SuggestionEvent(String query, int position, int count, StatsCode category, StatsCode source) {
        this.query = query;
        this.position = position;
        this.count = count;
        this.category = category;
        this.source = source;
    }
}
