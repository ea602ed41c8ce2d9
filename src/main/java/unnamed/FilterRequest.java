/*
 * A plain mutable holder filled for each request; FilterMatcher reads its kind, third-party flag,
 * domain sets and tokens.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * One subresource request as the content filter sees it. Instances are reused per thread, so
 * every field is set again for each request.
 */
public final class FilterRequest {
    /** The kind of resource: 2 script, 4 image, 8 style sheet, 32 document, 16384 media. */
    public int contentType;
    public FilterToken url;
    public FilterToken path;
    /**
     * Compared with a rule's third-party option only when the rule sets one.
     */
    public boolean thirdParty;
    public boolean customMatch;
    /** The request's host and each domain above it, and the same for the page. */
    public final HashSet<FilterToken> hostDomains = new HashSet<>();
    public final HashSet<FilterToken> pageDomains = new HashSet<>();
    /** The page's domains with a leading '~', as rules that exclude a domain write them. */
    public final HashSet<FilterToken> negatedPageDomains = new HashSet<>();
    /**
     * The keys that host-rule lists are looked up by, one per variant.
     */
    public final HashSet<FilterToken> hostVariants = new HashSet<>();
    /**
     * Looked up word by word in a pattern list's index; a rule is tried only when its word appears
     * here.
     */
    public final List<FilterToken> urlTokens = new ArrayList<>();
    public final List<FilterToken> pathTokens = new ArrayList<>();
}
