/*
 * A stateless singleton; both values are computed on every call.
 */
package unnamed;

import java.io.File;
import java.util.Locale;

/**
 * What the engine and the favourites are told about the product: its locale and where saved
 * pages go.
 */
public final class ProductInfo {
    private static final ProductInfo INSTANCE = new ProductInfo();

    private ProductInfo() {
    }

    public static ProductInfo getInstance() {
        return INSTANCE;
    }

    /** The locale as language and country, such as "en-US". */
    public static String getLocale() {
        // Follows the current default locale, so a locale change shows up on the next call.
        return Locale.getDefault().toLanguageTag();
    }

    public static File getSavedPagesDir() {
        // Only builds the path under the app's files folder; it does not create the folder.
        return new File(ServiceLocator.getAppContext().getFilesDir(), "saved_pages");
    }
}
