/*
 * Builds a provider config for one ad request from its placement id, key, format, size and locale
 * values, and turns it into the placement info or slot info that other ad code uses.
 */
package unnamed;

/**
 * What an ad is asked for: the slot by ad id and action type, the format and size wanted, the news
 * category, language and country it is shown with, and the rank it is priced by. A V2 placement
 * asks under its own numeric id and key (see {@link PlacementConfig}); a plain request keeps that
 * id as text and the key as its ad unit.
 */
public class AdRequest extends AdProviderConfig {
    public final String placementId;
    public final ActionType placementKey;
    public final AdSize size;
    public final String category;
    public final String language;
    public final String country;

    public AdRequest(Long placementId, String placementKey, AdFormat format, AdSize size, String category,
            String language, String country) {
        // A null id stays null; otherwise it is kept as decimal text, e.g. 42L gives "42".
        this.placementId = placementId != null ? placementId.toString() : null;
        // The key string goes into unitId, while the action type field is left null by this
        // constructor.
        this.placementKey = null;
        this.unitId = placementKey;
        this.format = format;
        this.size = size;
        this.category = category;
        this.language = language;
        this.country = country;
    }

    /** The placement that the request's provider config is loaded for: its id, with the action type. */
    public final AdPlacementInfo placementInfo() {
        return new AdPlacementInfo(placementId, placementKey);
    }

    /** The slot as the ad events tell it. */
    public final AdSlotInfo slotInfo() {
        return new AdSlotInfo(placementKey, placementId);
    }
}
