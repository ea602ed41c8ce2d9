package unnamed;

public enum HttpMethod {
    GET, POST;

    /**
     * Throws ArrayIndexOutOfBoundsException for an ordinal outside 0..1.
     */
    public static HttpMethod fromOrdinal(int ordinal) {
        HttpMethod[] values = values();
        return values[ordinal];
    }
}
