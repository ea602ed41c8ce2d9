/*
 * Loads a list of domain patterns through DynamicContent and answers whether a URL's host matches
 * any of them. readRules reads a one-byte count followed by that many pattern strings into a
 * BlacklistData. The default data is an empty list, so no host matches until rules are loaded.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public final class UriIntentBlacklist extends DynamicContent
{
    /**
     * Content key.
     */
    private static final DynamicContentType feature = DynamicContentType.ANDROID_INTENT_BLACKLIST;


    public UriIntentBlacklist()
    {
        super(feature, BookmarkFile.GENERAL, "uri_intent_blacklist", 0);
    }


    /**
     * Returns {@link UriIntentBlacklist} instance.
     */
    public static UriIntentBlacklist getInstance()
    {
        // The instance is looked up through the content type rather than created here.
        return (UriIntentBlacklist)feature.get();
    }


    /**
     * Whether the host of {@code url} fits one of the rules: a site that may not open other apps
     * unasked.
     */
    public static boolean isBlacklisted(String url)
    {
        // A URL without a host is never blacklisted, and matching stops at the first rule that
        // fits.
        String host = StringUtils.getHost(url);
        if (host != null) {
            for (DomainPattern rule : ((BlacklistData) getInstance().getData()).rules) {
                if (rule.matches(host)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Reads rules from {@code stream} and creates a new {@code BlacklistData} object.
     */
    private static BlacklistData readRules(InputStream stream) throws IOException
    {
        int rulesCount = StreamUtils.readByte(stream);
        DomainPatternFactory factory = new DomainPatternFactory();
        ArrayList<DomainPattern> rules = new ArrayList<>(rulesCount);
        for (int i = 0; i < rulesCount; i++) {
            rules.add(factory.create(StreamUtils.readString(stream)));
        }
        return new BlacklistData(rules);
    }


    @Override
    protected final Object parseStream(InputStream stream, int cooked, int raw) throws IOException
    {
        return readRules(stream);
    }


    @Override
    protected final Object parseBytes(byte[] data) throws IOException
    {
        InputStream stream = new ByteArrayInputStream(data);
        return readRules(stream);
    }


    @Override
    protected final Object createDefault()
    {
        // An empty rule list makes isBlacklisted return false for every URL.
        return new BlacklistData(Collections.emptyList());
    }
}
