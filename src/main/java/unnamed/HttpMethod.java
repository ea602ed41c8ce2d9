package unnamed;

public enum HttpMethod {
    GET, POST, HEAD, PUT, DELETE;

    /**
     * Throws ArrayIndexOutOfBoundsException for an ordinal outside 0..4.
     */
    public static HttpMethod fromOrdinal(int ordinal) {
        HttpMethod[] values = values();
        return values[ordinal];
    }
}
