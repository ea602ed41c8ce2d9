/*
 * Record with two string fields, at indexes 0 and 1, whose hash uses a fixed seed.
 */
package unnamed;

public final class QueryPair extends RecordBase {
    private static int hashSeed = 696376790;

    public QueryPair() {
        super(-1);
        defineField(0, 0, false, null);
        defineField(1, 0, false, null);
    }

    @Override
    protected final int getHashSeed() {
        return hashSeed;
    }

    /**
     * Each field goes through mergeStrings with the other pair's value first; the field is written
     * only when the merge gives a non-null string, so a null result leaves it untouched.
     */
    @Override
    public final RecordBase mergeFrom(RecordBase other) {
        int unset = 0;
        QueryPair otherPair = (QueryPair) other;
        String first = mergeStrings(otherPair.getString(0), getString(0));
        if (first != null) {
            setField(0, first == null ? 0 : 1, first);
        }
        String second = mergeStrings(otherPair.getString(1), getString(1));
        if (second != null) {
            setField(1, second != null ? 1 : unset, second);
        }
        return this;
    }

    /**
     * For indexes 0 and 1 the set flag is 1 only for a non-null string; any other index is always
     * flagged 1.
     */
    public final void setValue(int i, String s) {
        int unset = 0;
        switch (i) {
            case 0:
                setField(i, s != null ? 1 : unset, s);
                break;
            case 1:
                setField(i, s != null ? 1 : unset, s);
                break;
            default:
                setField(i, 1, s);
                break;
        }
    }
}
