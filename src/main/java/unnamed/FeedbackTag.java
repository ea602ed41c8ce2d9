/*
 * An immutable feedback reason with an id, a title, an optional description and an int type.
 */
package unnamed;

/**
 * A reason a reader can give in the feedback sheet. A tag with no title is answered by typing
 * text, which then becomes its title.
 */
public final class FeedbackTag {
    public final String id;
    public final String title;
    public final String description;
    public final int type;

    public FeedbackTag(String id, String title, String description, int type) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
    }

    /**
     * Leaves description null for tags that have none.
     */
    public FeedbackTag(String id, String title, int type) {
        this(id, title, null, type);
    }
}
