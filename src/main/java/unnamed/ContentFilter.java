/*
 * Loads the filter rules from two files in the app's files directory into matchers grouped by list
 * type. It also provides static helpers that break a request into the tokens the matchers use: the
 * path, the host with its parent domains, a third-party check and lower-case word tokens. Each
 * line of the main file goes to one of four lists, chosen by whether it is an allow rule and
 * whether its pattern has a '*' before any options. All custom lines go to one separate matcher,
 * and each thread gets its own reusable FilterRequest from requestPool.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The ad-blocking content filter of direct web pages: the rule lists read from the app's files
 * ({@code content_filter.txt} with allow rules marked {@code @@}, and the user's own blocked hosts
 * in {@code content_filter_custom.txt}, one a line), and the helpers that turn a request into
 * the tokens the rules are matched against.
 */
public final class ContentFilter {
    static final String FILTER_FILE = "content_filter.txt";
    static final String CUSTOM_FILE = "content_filter_custom.txt";
    /** Stands for every domain, so rules without a domain limit are found too. */
    public static final FilterToken ANY_DOMAIN = new FilterToken("*");

    /** One request object per thread, as WebView asks from several. */
    public final ThreadLocal<FilterRequest> requestPool = new ThreadLocal<FilterRequest>() {
        @Override
        protected FilterRequest initialValue() {
            return new FilterRequest();
        }
    };
    /** The lists that have rules; a list without rules has no matcher. */
    public final Map<FilterListType, FilterMatcher> matchers = new EnumMap<>(FilterListType.class);
    /** The user's blocked hosts, or null when there are none. */
    public FilterMatcher customRules;

    /**
     * Reads both files on every call and returns a new filter; a file that does not exist just
     * adds no rules.
     */
    static ContentFilter load(Context context) {
        ContentFilter filter = new ContentFilter();
        File dir = context.getFilesDir();
        try {
            for (String line : readLines(new File(dir, FILTER_FILE))) {
                boolean white = line.startsWith("@@");
                String pattern = white ? line.substring(2) : line;
                // Text after the last '$' is the options part and is left out of the wildcard
                // test. For example, "@@/track$third-party" becomes the pattern
                // "/track$third-party", the '$' is found at 6, and "/track" has no '*', so the
                // line goes to WHITE_PLAIN.
                int options = pattern.lastIndexOf('$');
                boolean glob = (options >= 0 ? pattern.substring(0, options) : pattern).contains("*");
                // The whole line is added as the rule, including any "@@" prefix and options; only
                // the choice of list uses the stripped pattern.
                filter.matcher(white
                    ? glob ? FilterListType.WHITE_GLOB : FilterListType.WHITE_PLAIN
                    : glob ? FilterListType.BLACK_GLOB : FilterListType.BLACK_PLAIN).addRule(line);
            }
            // Read only when the main file was read without error, because an IOException there
            // jumps past this loop to the catch.
            for (String line : readLines(new File(dir, CUSTOM_FILE))) {
                // Created on the first custom line, so customRules stays null when the custom file
                // is missing or has no rule lines.
                if (filter.customRules == null) {
                    filter.customRules = new FilterMatcher(true);
                }
                filter.customRules.addRule(line);
            }
        } catch (IOException e) {
            // A list that can't be read blocks nothing.
        }
        // Rules read before any failure stay in the returned filter.
        return filter;
    }

    private FilterMatcher matcher(FilterListType type) {
        // Creates a matcher only when a list gets its first rule, so lists without rules never
        // appear in the map.
        FilterMatcher matcher = matchers.get(type);
        if (matcher == null) {
            matcher = new FilterMatcher(false);
            matchers.put(type, matcher);
        }
        return matcher;
    }

    private static List<String> readLines(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        // A missing file gives an empty list instead of an error.
        if (!file.exists()) {
            return lines;
        }
        BufferedReader reader = new BufferedReader(
            new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed, and blank lines and lines starting with '!' are dropped
                // before they reach any matcher.
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("!")) {
                    lines.add(line);
                }
            }
        } finally {
            // Closing in finally releases the file even when a read fails, and the IOException
            // still goes to the caller.
            reader.close();
        }
        return lines;
    }

    /** The path and query of the request, from the already cut URL string. */
    static FilterToken extractPath(String requestUrl, Uri url) {
        String host = url.getHost();
        int start = host != null ? requestUrl.indexOf(host) : -1;
        // host.length() is evaluated only when start is at least 0, which requires a found and so
        // non-null host.
        start = start >= 0 ? requestUrl.indexOf('/', start + host.length()) : -1;
        return new FilterToken(start >= 0 ? requestUrl.substring(start) : "/");
    }

    /** Replaces the set's content with the host and each domain above it. */
    static void addDomainSuffixes(Collection<FilterToken> domains, FilterToken host) {
        domains.clear();
        String name = host.toString();
        // "ads.cdn.example.com" adds itself, then "cdn.example.com", "example.com" and "com". A
        // host without dots adds only itself, and an empty host adds nothing.
        while (!name.isEmpty()) {
            domains.add(new FilterToken(name));
            int dot = name.indexOf('.');
            if (dot < 0) {
                break;
            }
            name = name.substring(dot + 1);
        }
    }

    /** Replaces the set's content with the host, its parent domains and, if asked, its www form. */
    static void addHostVariants(Collection<FilterToken> variants, FilterToken host, boolean withWww) {
        addDomainSuffixes(variants, host);
        String name = host.toString();
        if (withWww) {
            variants.add(new FilterToken(name.startsWith("www.") ? name.substring(4) : "www." + name));
        }
    }

    /** A request is third-party when its site (the last two labels of the host) is not the page's. */
    static boolean isThirdParty(String pageHost, String host) {
        return !site(pageHost).equals(site(host));
    }

    private static String site(String host) {
        int last = host.lastIndexOf('.');
        // With one dot or none, previous is -1 and the whole host is kept: both "a.com" and
        // "localhost" come back unchanged.
        int previous = last > 0 ? host.lastIndexOf('.', last - 1) : -1;
        return host.substring(previous + 1);
    }

    /** Replaces the list's content with the runs of letters and digits of the text, lower case. */
    static void addTokens(Collection<FilterToken> tokens, FilterToken text) {
        tokens.clear();
        // Lower-cases with Locale.US so the result does not depend on the device language, then
        // splits on every character other than a-z, 0-9 and '%'. The empty piece before a leading
        // separator is skipped, so "/Ads/Banner_300.js" gives "ads", "banner", "300" and "js", and
        // a '%' stays inside its token.
        for (String word : text.toString().toLowerCase(Locale.US).split("[^a-z0-9%]+")) {
            if (!word.isEmpty()) {
                tokens.add(new FilterToken(word));
            }
        }
    }
}
