/*
 * Mutable comment text with a setter only; the class has no getter.
 */
package unnamed;

public final class CommentRecord {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
