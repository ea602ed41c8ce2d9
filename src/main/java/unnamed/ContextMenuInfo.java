/*
 * Gives read-only facts about a long-pressed spot and two actions on it, selecting and copying its
 * text. A context menu picks its items from these queries.
 */
package unnamed;

/**
 * What is under a long-pressed spot of a page: link, image, media or text, and what can be done
 * with it.
 */
public interface ContextMenuInfo {
    boolean isSelectable();

    boolean isDraggable();

    boolean isVideo();

    boolean isEditable();

    boolean hasUrl();

    boolean isAudio();

    boolean hasText();

    String getAltText();

    String getUrl();

    String getImageSource();

    String getTitle();

    String getLinkUrl();

    void selectText();

    BrowserPage getPage();

    void copyText();
}
