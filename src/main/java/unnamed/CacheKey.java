/*
 * Builds the keys used by AdCache from a class or digest plus a text part, and relies on ValuePair
 * for equality. Request keys join category, language and country with commas, optionally with an
 * extra key. Group keys combine a digest of the provider keys with the parallel flag.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class CacheKey extends ValuePair<Object, String> {
    /**
     * AdCache compares against this key by identity and never stores it or looks it up.
     */
    static final CacheKey EMPTY = new CacheKey();

    private CacheKey() {
        super(new Object(), null);
    }

    private CacheKey(AdRequest request) {
        // For example, category news, language en and country US give the text news,en,US. A null
        // field appears as null in the text.
        super(request.getClass(), request.category + "," + request.language + "," + request.country);
    }

    CacheKey(AdRequest request, byte b) {
        this(request);
    }


    private CacheKey(AdRequest request, String key) {
        super(request.getClass(),
                request.category + "," + key + "," + request.language + "," + request.country);
    }

    CacheKey(AdRequest request, String s, byte b) {
        this(request, s);
    }

    private CacheKey(ProviderGroupConfig config) {
        super(buildHash(config.providers), String.valueOf(config.parallel));
    }

    CacheKey(ProviderGroupConfig config, byte b) {
        this(config);
    }

    private static String buildHash(List<AdProviderConfig> configs) {
        List<String> keys = new ArrayList<>(configs.size());
        Iterator<AdProviderConfig> configsIterator = configs.iterator();
        while (configsIterator.hasNext()) {
            AdProviderConfig config = configsIterator.next();
            keys.add(SourceKey.keyOf(config));
        }
        String text = TextUtils.join("|", keys);
        // Provider order changes the key, because the keys are joined in list order before
        // hashing.
        String hash = TimeUtils.digest(text, "MD5", false);

        // When the digest returns null, the text's hashCode is used instead, so the key is never
        // null.
        if (hash == null) {
            hash = String.valueOf(text.hashCode());
        }
        return hash;
    }
}
