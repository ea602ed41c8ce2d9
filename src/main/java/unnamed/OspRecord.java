package unnamed;

/**
 * FieldRecord whose long hooks return values unchanged and whose merges keep the first argument
 * unless it is null, falling back to the second.
 */
final class OspRecord extends FieldRecord {
    @Override
    protected final Long normalizeLong(Long l) {
        return l;
    }

    @Override
    protected final Long mergeLongs(Long l, Long other) {
        return l != null ? l : other;
    }

    @Override
    protected final String mergeStrings(String s, String other) {
        return s != null ? s : other;
    }

    @Override
    protected final Long finalizeLong(Long l) {
        return l;
    }
}
