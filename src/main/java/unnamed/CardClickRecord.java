package unnamed;

public final class CardClickRecord {
    private CardKind kind;
    private int position;

    public void setKind(CardKind kind) {
        this.kind = kind;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
