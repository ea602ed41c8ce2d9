/*
 * Subclass that adds nothing; only its type tells it apart from the base event.
 */
package unnamed;

public class PageFeatureHiddenEvent extends PageFeatureEvent {
    public PageFeatureHiddenEvent(PageFeature feature, PageInfo page) {
        super(feature, page);
    }
}
