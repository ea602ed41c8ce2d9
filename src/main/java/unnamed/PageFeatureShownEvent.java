/*
 * Subclass that adds nothing; only its type tells it apart from the base event.
 */
package unnamed;

public class PageFeatureShownEvent extends PageFeatureEvent {
    public PageFeatureShownEvent(PageFeature feature, PageInfo page) {
        super(feature, page);
    }
}
