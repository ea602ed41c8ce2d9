/*
 * Rank made of two dollar amounts that orders ads by their sum and prints both amounts.
 */
package unnamed;

import java.text.DecimalFormat;

public final class AdRankScore extends AdRank
{
    private static DecimalFormat formatter;
    public final double first;
    public final double second;
    
    public AdRankScore(final double first, final double second) {
        this.first = first;
        this.second = second;
    }
    
    public final int compareScore(final AdRank adRank) {
        if (!(adRank instanceof AdRankScore)) {
            throw new IllegalArgumentException("Comparing incompatible rank types");
        }
        final AdRankScore adRankScore = (AdRankScore)adRank;
        // Only the sum matters, so (1.0, 0.5) and (0.5, 1.0) compare equal; a LegacyAdRank
        // argument throws.
        return Double.compare(this.first + this.second, adRankScore.first + adRankScore.second);
    }
    
    @Override
    public final int compareTo(final AdRank adRank) {
        return this.compareScore(adRank);
    }
    
    @Override
    public final String toString() {
        // The formatter is created on first use and kept in a static field; it prints two to six
        // decimals, e.g. 0.5 as "0.50" and 0.1234567 as "0.123457".
        if (AdRankScore.formatter == null) {
            AdRankScore.formatter = new DecimalFormat("0.00####");
        }
        final DecimalFormat formatter = AdRankScore.formatter;
        return "Rank: ($" + formatter.format(this.first) + " + $" + formatter.format(this.second) + ")";
    }
}
