/*
 * Encodes and decodes the binary cookie-sync body that CookiesSyncManager sends and receives.
 * toBytes groups cookies by domain, then by path. It writes a header of version, client and server
 * timestamps and domain count, then each domain, its paths and each cookie as a length-prefixed
 * fragment of name, value, expiry in seconds and flags. parse reads the same layout back, so both
 * directions must keep the same field order and flag values. parse also reports whether a "c_user"
 * cookie arrived under a domain in FACEBOOK_DOMAINS.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CookieSyncPayload
{
    private static final DomainPatternFactory patternFactory = new DomainPatternFactory();

    /**
     * Each incoming domain is matched against these in parse to decide hasUserCookie.
     */
    private static final DomainPattern[] FACEBOOK_DOMAINS = {
        patternFactory.create("*.facebook.com"),
        patternFactory.create("facebook.com"),
    };

    /**
     * Payload format version.
     */
    public final int version;
    /**
     * Unix timestamp of device system time, seconds.
     */
    public final long clientTimestamp;
    /**
     * Timestamp of the server.
     */
    public final long serverTimestamp;
    /**
     * Cookies list.
     */
    public final List<Cookie> cookies;

    /**
     * True when parse met a cookie named "c_user" under a domain matching FACEBOOK_DOMAINS;
     * payloads built for sending always carry false.
     */
    public final boolean hasUserCookie;


    private CookieSyncPayload(
        int version,
        long clientTimestamp,
        long serverTimestamp,
        List<Cookie> cookies,
        boolean hasUserCookie)
    {
        this.version = version;
        this.clientTimestamp = clientTimestamp;
        this.serverTimestamp = serverTimestamp;
        this.cookies = cookies;
        this.hasUserCookie = hasUserCookie;
    }


    /**
     * Builds an outgoing payload with version 0 and hasUserCookie false.
     */
    CookieSyncPayload(long clientTimestamp, long serverTimestamp, List<Cookie> cookies)
    {
        this(0, clientTimestamp, serverTimestamp, cookies, false);
    }


    /**
     * Parses data from the web server response body.
     *
     * @param data server response body.
     * @return the parsed payload.
     */
    static CookieSyncPayload parse(byte[] data) throws IOException
    {
        List<Cookie> cookies = new ArrayList<>();

        ByteArrayInputStream stream = new ByteArrayInputStream(data);
        int version = StreamUtils.readByte(stream);
        long clientTimestamp = StreamUtils.readUnsignedInt(stream);
        long serverTimestamp = StreamUtils.readUnsignedInt(stream);
        // Masking with 0xffff keeps the count in 0 to 65535, the same limit toBytes enforces
        // before writing it.
        int domainCount = StreamUtils.readShort(stream) & 0xffff;

        boolean hasUserCookie = false;
        System.currentTimeMillis();

        for (int i = 0; i < domainCount; i++) {
            String domain = StreamUtils.readString(stream);

            boolean isFacebook = isFacebookDomain(domain);

            // Path and cookie counts come from single bytes, matching the 255 limits that
            // writeDomain and writeCookies enforce.
            int pathNum = StreamUtils.readByte(stream);
            for (int pathIndex = 0; pathIndex < pathNum; pathIndex++) {
                String path = StreamUtils.readString(stream);
                int cookieNum = StreamUtils.readByte(stream);
                for (int cookieIndex = 0; cookieIndex < cookieNum; cookieIndex++) {
                    // Each cookie is read as a whole fragment of the declared length and then
                    // parsed from its own stream, so the outer stream always advances by exactly
                    // that length however many fields the inner reads consume.
                    int fragmentLength = StreamUtils.readShort(stream);
                    byte[] fragment = StreamUtils.readBytes(stream, fragmentLength);
                    ByteArrayInputStream fragmentStream = new ByteArrayInputStream(fragment);
                    String name = StreamUtils.readString(fragmentStream);
                    String value = StreamUtils.readString(fragmentStream);

                    // The wire carries seconds; multiplying by 1000 gives milliseconds, e.g. 1500
                    // becomes 1500000.
                    long expiration = StreamUtils.readUnsignedInt(fragmentStream) * 1000L;

                    int flags = StreamUtils.readShort(fragmentStream);

                    // A fixed expiration value marks a removed cookie
                    if (expiration == 1337000L) {
                        // A deletion built by CookiesSyncManager with expiry 1337000 ms is written
                        // as 1337 s and reads back here as 1337000; it becomes an empty value with
                        // expiry 1, which later gives it priority -1.
                        value = "";
                        expiration = 1;
                    }
                    else if (expiration == 0 || (flags & 2) != 0) {
                        // No expiration given
                        expiration = -1;
                    }

                    // These bits mirror writeCookies: 1 host-only, 2 no expiry, 4 secure, 8
                    // httpOnly.
                    boolean secure = (flags & 4) != 0;
                    boolean httpOnly = (flags & 8) != 0;

                    String cookieDomain = domain;
                    // Without bit 1 the cookie is domain-wide, so the dot that writeDomain
                    // stripped is restored, e.g. "example.com" becomes ".example.com"; with bit 1
                    // set the domain is kept as sent.
                    if ((flags & 1) == 0) {
                        if (!domain.startsWith(".")) {
                            cookieDomain = "." + domain;
                        }
                    }

                    Cookie cookie = new Cookie(
                        name,
                        value,
                        cookieDomain,
                        path,
                        secure,
                        expiration,
                        httpOnly);

                    // Only the removed-cookie marker yields expiry 1 here, so only those cookies
                    // get priority -1.
                    if (expiration == 1) {
                        cookie.priority = -1;
                    }
                    cookies.add(cookie);
                    // Once set to true the flag stays true for the rest of the parse.
                    hasUserCookie = isFacebook && "c_user".equals(cookie.name)
                        ? true
                        : hasUserCookie;
                }
            }
        }

        return new CookieSyncPayload(
            version,
            clientTimestamp,
            serverTimestamp,
            cookies,
            hasUserCookie);
    }

    /**
     * Builds one list per distinct key, adding items to their list in input order; an empty input
     * gives an empty map.
     */
    private static <T, U> Map<T, List<U>> groupBy(List<U> list, KeyExtractor<T, U> keyExtractor)
    {
        Map<T, List<U>> groups = new CompactMap<>();

        for (U item : list) {
            T key = keyExtractor.extractKey(item);
            List<U> cookieGroup = groups.get(key);
            if (cookieGroup == null) {
                cookieGroup = new ArrayList<>();
                groups.put(key, cookieGroup);
            }
            cookieGroup.add(item);
        }

        return groups;
    }

    private static void writeDomain(
        ByteArrayOutputStream stream, String domain, List<Cookie> cookies) throws IOException
    {
        Map<String, List<Cookie>> cookiesByPath = groupBy(cookies, new KeyExtractor<String, Cookie>() {
            @Override
            public String extractKey(Cookie value)
            {
                return value.path;
            }
        });

        int pathCount = cookiesByPath.size();
        // The count goes out through stream.write, which keeps only the low byte, so more than 255
        // paths would be miscounted; throwing here aborts the whole body instead.
        if (pathCount > 255) {
            throw new IOException("Too many paths per domain");
        }

        // The leading dot is not sent, host-only cookies are marked by a flag instead
        if (domain.startsWith(".") && domain.length() > 1) {
            // Cookies grouped under ".example.com" and under "example.com" both write
            // "example.com", and the per-cookie bit 1 tells them apart; a lone "." is kept because
            // of the length check.
            domain = domain.substring(1);
        }

        StreamUtils.writeString(stream, domain);
        stream.write(pathCount);

        for (Map.Entry<String, List<Cookie>> entry : cookiesByPath.entrySet()) {
            writeCookies(stream, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns true at the first pattern in FACEBOOK_DOMAINS that matches.
     */
    private static boolean isFacebookDomain(String domain)
    {
        boolean isFacebook = false;
        for (DomainPattern pattern : FACEBOOK_DOMAINS) {
            if (pattern.matches(domain)) {
                isFacebook = true;
                break;
            }
        }
        return isFacebook;
    }

    private static void writeCookies(
        ByteArrayOutputStream stream, String path, List<Cookie> cookies) throws IOException
    {
        int cookieCount = cookies.size();
        // Same one-byte limit as the path count in writeDomain.
        if (cookieCount > 255) {
            throw new IOException("Too many cookies per path");
        }

        StreamUtils.writeString(stream, path);
        stream.write(cookieCount);
        for (Cookie cookie : cookies) {
            // Each cookie is written to its own buffer first so its length can be written ahead of
            // it.
            ByteArrayOutputStream enclose = new ByteArrayOutputStream();

            StreamUtils.writeString(enclose, cookie.name);
            StreamUtils.writeString(enclose, cookie.value);

            // A non-positive expiry sends 0; otherwise milliseconds become seconds capped at
            // Integer.MAX_VALUE, e.g. 1500000 ms gives 1500, so the int cast cannot wrap.
            int delta = cookie.expiresMillis <= 0
                ? 0
                : (int)MathUtils.min(cookie.expiresMillis / 1000, 2147483647L);
            StreamUtils.writeInt(enclose, delta);

            int flags = 0;
            if (!cookie.domain.startsWith(".")) {
                // This cookie is a host-only one
                flags |= 1;
            }
            // parse turns bit 2, or a zero expiry, back into -1.
            if (cookie.expiresMillis <= 0) {
                flags |= 2;
            }
            if (cookie.secure) {
                flags |= 4;
            }
            if (cookie.httpOnly) {
                flags |= 8;
            }
            StreamUtils.writeShort(enclose, flags);

            byte[] enclosed = enclose.toByteArray();
            // parse reads this length to take the fragment in one piece.
            StreamUtils.writeShort(stream, enclosed.length);
            stream.write(enclosed);
        }
    }


    /**
     * Turns the object into payload request bytes.
     *
     * @return payload request body to send on the server
     */
    final byte[] toBytes() throws IOException
    {
        // Cookies are grouped by their exact domain string, leading dot included.
        Map<String, List<Cookie>> cookiesByDomain = groupBy(cookies, new KeyExtractor<String, Cookie>() {
            @Override
            public String extractKey(Cookie value)
            {
                return value.domain;
            }
        });

        int domainCount = cookiesByDomain.size();
        // Keeps the count within what the masked count in parse can represent.
        if (domainCount > 65535) {
            throw new IOException("Too many domains to sync");
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        {
            stream.write(version);
            // Timestamps are narrowed to int here and read back through readUnsignedInt in parse.
            StreamUtils.writeInt(stream, (int)clientTimestamp);
            StreamUtils.writeInt(stream, (int)serverTimestamp);
            StreamUtils.writeShort(stream, domainCount);

            for (Map.Entry<String, List<Cookie>> domainEntry : cookiesByDomain.entrySet()) {
                writeDomain(stream, domainEntry.getKey(), domainEntry.getValue());
            }
        }

        return stream.toByteArray();
    }
}
