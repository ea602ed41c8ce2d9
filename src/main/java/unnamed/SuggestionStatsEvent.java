package unnamed;

public class SuggestionStatsEvent {
    public final long lastShown;
    public final int clicked;
    public final int dismissed;
    public final int shown;

    public SuggestionStatsEvent(long lastShown, int clicked, int dismissed, int shown) {
        this.lastShown = lastShown;
        this.clicked = clicked;
        this.dismissed = dismissed;
        this.shown = shown;
    }
}
