/*
 * Each constant also carries the one registered DynamicContent of its type.
 */
package unnamed;

/**
 * The kinds of content the server pushes, each with the id the native side uses.
 */
public enum DynamicContentType {
    UNKNOWN(-1),
    UPDATE_INFO(0),
    PAGE_LOAD_STATS(1),
    ANDROID_INTENT_BLACKLIST(2),
    HTTP_COOKIES_SYNC(3),
    THIRD_PARTY_TOOLS_CONFIG(4);

    public final int id;
    /** The registered content of this type, or null. */
    DynamicContent content;

    DynamicContentType(int id) {
        this.id = id;
    }

    public DynamicContent get() {
        return content;
    }

    /** The registered content, registered first from the factory when there is none yet. */
    public DynamicContent getCache(DynamicContentFactory factory) {
        // The first call registers through the factory; later calls return that content without
        // using the factory.
        return content != null ? content : DynamicContent.register(this, factory);
    }

    public DynamicContent getManager() {
        return content;
    }
}
