package unnamed;

/**
 * Posted when a subscription to a dynamic content type is made.
 */
public class DynamicContentSubscribeEvent {
    public final DynamicContentType type;
    public final int value;

    public DynamicContentSubscribeEvent(DynamicContentType type, int value) {
        this.type = type;
        this.value = value;
    }
}
