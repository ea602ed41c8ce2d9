/*
 * All three fields are final and set only by the constructor, so one instance can be shared by
 * many receivers.
 */
package unnamed;

/**
 * Asks for a page to be opened, at an item of it, and tells whether it was opened from a hint.
 */
public final class OpenPageEvent {
    public final PageType page;
    public final String itemId;
    public final boolean fromHint;

    public OpenPageEvent(PageType page, String itemId, boolean fromHint) {
        this.page = page;
        this.itemId = itemId;
        this.fromHint = fromHint;
    }
}
