/*
 * Rank holding one integer and ordered by it; comparing it with, or reading the value from, any
 * other AdRank type throws IllegalArgumentException.
 */
package unnamed;

public final class LegacyAdRank extends AdRank
{
    public final int value;
    
    public LegacyAdRank(final int value) {
        this.value = value;
    }
    
    public static int getValue(final AdRank adRank) {
        if (!(adRank instanceof LegacyAdRank)) {
            throw new IllegalArgumentException("rank is not an AdRankLegacy.");
        }
        return ((LegacyAdRank)adRank).value;
    }
    
    @Override
    public final int compareTo(final AdRank adRank) {
        if (!(adRank instanceof LegacyAdRank)) {
            throw new IllegalArgumentException("Comparing AdRankLegacy against some other class.");
        }
        // Integer.compare avoids the overflow a subtraction would hit, e.g. MIN_VALUE against 1.
        return Integer.compare(this.value, ((LegacyAdRank)adRank).value);
    }
    
    @Override
    public final String toString() {
        return "Rank: " + this.value;
    }
}
