package unnamed;

import java.util.Locale;

/**
 * A host name, or with a leading "*." any host below it.
 */
public final class DomainPattern {
    private final String host;
    private final boolean subdomains;

    DomainPattern(String pattern) {
        String p = pattern.toLowerCase(Locale.US);
        subdomains = p.startsWith("*.");
        host = subdomains ? p.substring(1) : p;
    }

    /** The host the pattern names, without its subdomain wildcard. */
    public String host() {
        return subdomains ? host.substring(1) : host;
    }

    /** Whether the domain (a leading dot, as in cookie domains, is ignored) fits the pattern. */
    public boolean matches(String domain) {
        String d = domain.toLowerCase(Locale.US);
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        return subdomains ? d.endsWith(host) : d.equals(host);
    }
}
