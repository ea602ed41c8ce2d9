/*
 * A key compared by byte content, so in hash maps and sets a token made from a String equals one
 * made from the same UTF-8 bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A piece of a URL or host name as the content filter matches it: its bytes, compared by value.
 */
public final class FilterToken {
    public final byte[] bytes;
    private final int hash;

    public FilterToken(String text) {
        this(text.getBytes(StandardCharsets.UTF_8));
    }

    public FilterToken(byte[] bytes) {
        this.bytes = bytes;
        // The hash is computed once here, so hashCode does not rehash the bytes on each lookup.
        this.hash = Arrays.hashCode(bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FilterToken && Arrays.equals(bytes, ((FilterToken) other).bytes);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
