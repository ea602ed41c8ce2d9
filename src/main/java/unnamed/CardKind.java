package unnamed;

public enum CardKind {
    ARTICLE, AD, VIDEO
}
