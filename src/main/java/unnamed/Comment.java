package unnamed;

/**
 * A comment on an item: its id, its text, when it was made, and the server's timestamp text.
 */
public final class Comment {
    public final String id;
    public final String text;
    /**
     * time is the only mutable field, and changing it leaves hash and equality intact.
     */
    public long time;
    public final String timestamp;

    public Comment(String id, String text, long time, String timestamp) {
        this.id = id;
        this.text = text;
        this.time = time;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the id, so two comments with the same id but different text
        // are equal; a null id throws here.
        return o instanceof Comment && id.equals(((Comment) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
