/*
 * Parses filter rule lines into compiled regexes, or into host keys for host-rule lists, and files
 * each rule under one word. matches first tries the rules that have no word, on every request. It
 * then tries only the rules filed under each token of the request, and stops at the first rule
 * whose options and pattern both pass. The index map is not synchronized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The rules of one filter list, indexed by a word of their pattern so that a request is only
 * checked against the rules whose word occurs in its URL.
 *
 * <p>A rule is a line such as {@code ||ads.example.com^$third-party,domain=a.com|~b.com}: an
 * optional {@code ||} (the pattern starts at a domain boundary) or {@code |} (at the start of the
 * URL), the pattern itself ({@code *} for any text, {@code ^} for a separator), and after
 * {@code $} the options: {@code third-party} or {@code ~third-party}, resource kinds
 * ({@code script}, {@code image}, {@code stylesheet}, {@code document}, {@code media}) and the
 * page domains it is limited to ({@code domain=}). A rule that names a host alone ("host rules",
 * as the custom list has them) matches that host and its subdomains.
 */
public final class FilterMatcher {
    private static final String NO_TOKEN = "";

    /**
     * The key is a word from the rule's pattern, the whole host for host rules, or NO_TOKEN when
     * no word qualifies.
     */
    private final Map<String, List<Rule>> rules = new HashMap<>();
    /**
     * Fixed at construction; it switches both addRule and matches between the host scheme and the
     * pattern scheme.
     */
    private final boolean hostRules;

    public FilterMatcher(boolean hostRules) {
        this.hostRules = hostRules;
    }

    /** Adds a rule line; empty lines, comments and element-hiding rules are skipped. */
    public final void addRule(String line) {
        line = line.trim();
        // Lines starting with ! or [ and any line containing ## are dropped before parsing, so
        // they never reach the index.
        if (line.isEmpty() || line.startsWith("!") || line.startsWith("[") || line.contains("##")) {
            return;
        }
        if (line.startsWith("@@")) {
            line = line.substring(2);
        }
        Rule rule = new Rule();
        // The last $ starts the options, so "/ad$x.js$script" keeps "/ad$x.js" as its pattern and
        // "script" as its option.
        int options = line.lastIndexOf('$');
        if (options >= 0) {
            rule.parseOptions(line.substring(options + 1));
            line = line.substring(0, options);
        }
        // Lowercased here, and matches lowercases the URL, so patterns match regardless of case.
        String pattern = line.toLowerCase(Locale.US);
        if (hostRules) {
            // A host rule stores its whole pattern as its host and also as its index key, so a
            // lookup by host variant finds it directly.
            rule.host = new FilterToken(pattern);
            put(pattern, rule);
            return;
        }
        StringBuilder regex = new StringBuilder();
        if (pattern.startsWith("||")) {
            // Allows any scheme, then any subdomains ending in a dot, so ||ads.example.com matches
            // a URL on cdn.ads.example.com but not one on badads.example.com.
            regex.append("^[a-z][a-z0-9+.-]*://([^/]*\\.)?");
            pattern = pattern.substring(2);
        } else if (pattern.startsWith("|")) {
            regex.append('^');
            pattern = pattern.substring(1);
        }
        // A trailing | anchors the end of the URL; it is cut off before the loop so it is not
        // quoted as a literal character.
        boolean anchoredEnd = pattern.endsWith("|");
        if (anchoredEnd) {
            pattern = pattern.substring(0, pattern.length() - 1);
        }
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '*') {
                regex.append(".*");
            } else if (c == '^') {
                // Matches one separator character or the end of the URL, so ads^ matches "ads/"
                // and a URL ending in "ads" but not "ads1" or "ads.x".
                regex.append("([^a-z0-9_.%-]|$)");
            } else {
                // Every other character, including a dot, is quoted so that it matches only
                // itself.
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        if (anchoredEnd) {
            regex.append('$');
        }
        // Matching uses find, so a pattern without anchors matches anywhere in the URL.
        rule.pattern = Pattern.compile(regex.toString());
        // Filed under the longest usable word of the pattern once anchors and options are removed;
        // for example, ads.example.com^ is filed under "example".
        put(longestWord(pattern), rule);
    }

    /**
     * Keeps rules in insertion order per key; a duplicate line is stored twice.
     */
    private void put(String token, Rule rule) {
        List<Rule> list = rules.get(token);
        if (list == null) {
            list = new ArrayList<>();
            rules.put(token, list);
        }
        list.add(rule);
    }

    /** The longest run of letters and digits without a wildcard next to it, or none. */
    private static String longestWord(String pattern) {
        // Splitting on anything other than letters, digits and % gives the candidate words. A word
        // touching '*' is skipped because the URL word it matches may be longer. In "ad*banner"
        // both words touch '*', so the rule goes under NO_TOKEN and is tried on every request.
        String best = NO_TOKEN;
        for (String word : pattern.split("[^a-z0-9%]+")) {
            int at = pattern.indexOf(word);
            boolean wild = at > 0 && pattern.charAt(at - 1) == '*'
                || at + word.length() < pattern.length() && pattern.charAt(at + word.length()) == '*';
            // A word must be strictly longer to win, so among equal lengths the first is kept; the
            // empty piece from a leading separator never wins.
            if (!wild && word.length() > best.length()) {
                best = word;
            }
        }
        return best;
    }

    public final boolean matches(FilterRequest request) {
        if (hostRules) {
            // Looks up each variant of the request's host as a key; the URL plays no part, so null
            // is passed.
            for (FilterToken host : request.hostVariants) {
                List<Rule> list = rules.get(host.toString());
                if (list != null && matchesAny(list, request, null)) {
                    return true;
                }
            }
            return false;
        }
        String url = request.url.toString().toLowerCase(Locale.US);
        // Rules with no word are checked first, for every request.
        List<Rule> untokened = rules.get(NO_TOKEN);
        if (untokened != null && matchesAny(untokened, request, url)) {
            return true;
        }
        // A rule is reached only when its word equals one of the request's URL tokens exactly.
        for (FilterToken token : request.urlTokens) {
            List<Rule> list = rules.get(token.toString());
            if (list != null && matchesAny(list, request, url)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesAny(List<Rule> list, FilterRequest request, String url) {
        for (Rule rule : list) {
            if (rule.matches(request, url)) {
                return true;
            }
        }
        return false;
    }

    /** One rule: its pattern, or its host for host rules, and the options that limit it. */
    private static final class Rule {
        /**
         * Null for host rules, which set host instead.
         */
        Pattern pattern;
        FilterToken host;
        /** The resource kinds it applies to; 0 for all. */
        int contentTypes;
        /** null for any request, else whether it applies to third-party requests only. */
        Boolean thirdParty;
        /**
         * When domains is non-empty, the page must have at least one of them; it must have none of
         * excludedDomains.
         */
        final List<FilterToken> domains = new ArrayList<>();
        final List<FilterToken> excludedDomains = new ArrayList<>();

        /**
         * Options are comma-separated and lowercased. For example,
         * "third-party,script,domain=a.com|~b.com" sets thirdParty to true, contentTypes to 2,
         * domains to a.com and excludedDomains to ~b.com.
         */
        void parseOptions(String options) {
            for (String option : options.toLowerCase(Locale.US).split(",")) {
                if (option.equals("third-party")) {
                    thirdParty = Boolean.TRUE;
                } else if (option.equals("~third-party")) {
                    thirdParty = Boolean.FALSE;
                } else if (option.startsWith("domain=")) {
                    for (String domain : option.substring(7).split("\\|")) {
                        if (domain.startsWith("~")) {
                            // Kept with its '~', as the request's negated page domains are.
                            excludedDomains.add(new FilterToken(domain));
                        } else if (!domain.isEmpty()) {
                            domains.add(new FilterToken(domain));
                        }
                    }
                } else {
                    // Kinds are OR-ed into one mask; an unknown option adds 0, so a rule with only
                    // unknown options applies to every kind.
                    contentTypes |= contentType(option);
                }
            }
        }

        private static int contentType(String option) {
            switch (option) {
                case "script":
                    return 2;
                case "image":
                    return 4;
                case "stylesheet":
                    return 8;
                case "document":
                // subdocument shares the document bit.
                case "subdocument":
                    return 32;
                case "media":
                    return 16384;
                default:
                    return 0;
            }
        }

        boolean matches(FilterRequest request, String url) {
            // The pattern is checked last, after the cheaper option checks. For example, mask 6
            // (script and image) passes a request of kind 4 and rejects one of kind 8.
            if (contentTypes != 0 && (contentTypes & request.contentType) == 0) {
                return false;
            }
            if (thirdParty != null && thirdParty.booleanValue() != request.thirdParty) {
                return false;
            }
            // Exclusions are checked before the listed domains, so an excluded page domain rejects
            // the rule even when another listed domain matches.
            for (FilterToken excluded : excludedDomains) {
                if (request.negatedPageDomains.contains(excluded)) {
                    return false;
                }
            }
            if (!domains.isEmpty()) {
                boolean found = false;
                for (FilterToken domain : domains) {
                    if (request.pageDomains.contains(domain)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }
            }
            // Host rules return here, so their null pattern and the null URL are never touched.
            if (host != null) {
                return request.hostVariants.contains(host);
            }
            return pattern.matcher(url).find();
        }
    }
}
