/*
 * An immutable wrapper around a URL string; a null spec is stored as empty, so getSpec and
 * toString never return null.
 */
package com.opera.android.utilities;

/**
 * A URL as the native favorites store takes it: the spec string it was made from.
 */
public final class GURL {
    private final String spec;

    public GURL(String spec) {
        this.spec = spec == null ? "" : spec;
    }

    public String getSpec() {
        return spec;
    }

    @Override
    public String toString() {
        return spec;
    }
}
