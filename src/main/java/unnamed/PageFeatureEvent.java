/*
 * Base event pairing a feature with a page; two subclasses extend it.
 */
package unnamed;

public class PageFeatureEvent {
    public final PageFeature feature;
    public final PageInfo page;

    public PageFeatureEvent(PageFeature feature, PageInfo page) {
        this.feature = feature;
        this.page = page;
    }
}
