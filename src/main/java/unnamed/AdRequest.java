package unnamed;

/**
 * What an ad is asked for: the placement by id and key, the format and size wanted, the news
 * category, language and country it is shown with, and the rank it is priced by.
 */
public class AdRequest extends AdProviderConfig {
    public final Long placementId;
    public final String placementKey;
    public final AdSize size;
    public final String category;
    public final String language;
    public final String country;

    public AdRequest(Long placementId, String placementKey, AdFormat format, AdSize size, String category,
            String language, String country) {
        this.placementId = placementId;
        this.placementKey = placementKey;
        this.format = format;
        this.size = size;
        this.category = category;
        this.language = language;
        this.country = country;
    }
}
