package unnamed;

public class CardClickEvent {
    public final int kind;
    public final int position;

    public CardClickEvent(int kind, int position) {
        this.kind = kind;
        this.position = position;
    }
}
