/*
 * Loads a rule table from a binary stream and maps a URL or host to a numeric id, with -1 meaning
 * no id. readRules reads a 16-bit record count, then for each record a 24-bit id and a domain.
 * Domains containing a dot become suffix rules; bare names go into an exact map. lookupId tries
 * the suffix rules first, in load order. When none match and the map is non-empty, it looks up the
 * label just left of the public suffix found for the host.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PageLoadStats2 extends DynamicContent {
    private static final DynamicContentType STATS_TYPE = DynamicContentType.PAGE_LOAD_STATS;

    public PageLoadStats2() {
        super(STATS_TYPE, BookmarkFile.GENERAL, "pls", 1);
    }

    public static PageLoadStats2 getInstance() {
        return (PageLoadStats2) STATS_TYPE.get();
    }

    /**
     * Reads records until count reaches zero, so a count of 0 gives an empty table. Each id joins
     * one byte and one unsigned short, and the mask keeps 24 bits: byte 1 and short 2 give 65538.
     */
    private static RuleTable readRules(InputStream in) throws IOException {
        int count = StreamUtils.readShort(in) & 0xFFFF;
        Map<String, Integer> hostMap = new HashMap<>();
        ArrayList<DomainRule> rules = new ArrayList<>();

        while (true) {
            int i = count - 1;
            if (count <= 0) break;
            int b = StreamUtils.readByte(in);
            int s = StreamUtils.readShort(in) & 0xFFFF;
            int id = ((b << 16) + s) & 0xFFFFFF;
            String domain = StreamUtils.readString(in);
            // A domain without a dot goes to the exact map; a dotted domain whose split comes back
            // empty adds nothing.
            if (domain.indexOf('.') != -1) {
                List<String> parts = Strings.split(domain, '.', false);
                if (!parts.isEmpty()) {
                    rules.add(new DomainRule(parts, id));
                }
            } else {
                hostMap.put(domain, id);
            }
            count = i;
        }

        rules.trimToSize();
        return new RuleTable(hostMap, rules);
    }

    /**
     * Returns -1 for an empty host. Matching is case-insensitive because the host is lowercased
     * with the US locale and rule labels are compared against that.
     */
    public final int lookupId(String urlOrHost) {
        String host = StringUtils.getHost(urlOrHost);
        if (TextUtils.isEmpty(host)) return -1;

        RuleTable data = (RuleTable) getData();
        String lowerHost = host.toLowerCase(Locale.US);

        if (!data.rules.isEmpty()) {
            List<String> hostLabels = Strings.split(lowerHost, '.', false);

            for (DomainRule rule : data.rules) {
                List<String> ruleLabels = rule.labels;
                // Both label lists are walked from their last label, and a rule with more labels
                // than the host is skipped. For example, host a.example.com against rule
                // example.com compares com, then example, and returns that rule's id; the first
                // rule that matches wins.
                int hostIdx = hostLabels.size() - 1;
                int ruleIdx = ruleLabels.size() - 1;

                // the rule matches when all its labels equal the trailing labels of the host
                if (ruleIdx <= hostIdx) {
                    boolean matched = true;
                    do {
                        int hi = hostIdx - 1;
                        String hostLabel = hostLabels.get(hostIdx);
                        int ri = ruleIdx - 1;
                        String ruleLabel = ruleLabels.get(ruleIdx);
                        matched &= hostLabel.equals(ruleLabel);
                        // The walk ends after the rule's first label has been compared, or as soon
                        // as a mismatch clears matched.
                        if (ri < 0) break;
                        hostIdx = hi;
                        ruleIdx = ri;
                    } while (matched);
                    if (matched) {
                        return rule.id;
                    }
                }
            }
        }

        if (!data.idsByHost.isEmpty()) {
            String suffix = DomainSuffixes.find(ServiceLocator.getAppContext(), lowerHost);
            // With no suffix found there is no id, even when the map holds an entry for the host.
            if (TextUtils.isEmpty(suffix)) return -1;
            // Takes the label just before the suffix. For news.example.co.uk with suffix co.uk,
            // dot is 12, prev is 4 and the label is example; for example.co.uk, prev is -1 and the
            // label is still example.
            int dot = lowerHost.length() - suffix.length() - 1;
            int prev = lowerHost.lastIndexOf('.', dot - 1);
            String label = lowerHost.substring(prev + 1, dot);
            Integer id = data.idsByHost.get(label);
            if (id != null) return id;
        }

        return -1;
    }

    @Override
    protected final Object readFrom(InputStream in, int c, int i) throws IOException {
        return readRules(in);
    }

    @Override
    protected final Object readFrom(byte[] raw) throws IOException {
        return readRules(new ByteArrayInputStream(raw));
    }

    @Override
    protected final Object createEmpty() {
        return new RuleTable(
                Collections.emptyMap(),
                Collections.emptyList()
        );
    }
}
