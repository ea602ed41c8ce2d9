/*
 * An immutable pair of an ad format and an ad unit id, set once in the constructor.
 */
package unnamed;

/**
 * What an ad loader is asked to load: the ad format and the provider's ad unit.
 */
public final class LoadOptions {
    public final AdFormat format;
    public final String unitId;

    public LoadOptions(AdFormat format, String unitId) {
        this.format = format;
        this.unitId = unitId;
    }
}
