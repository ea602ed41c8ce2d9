/*
 * Public fields only; f is a long, so it holds sizes past the int range.
 */
package unnamed;

/**
 * One downloadable variant of a media link, filled in by native code: URL, MIME type and size in
 * bytes.
 */
public final class hcj {
    public String a;
    public String b;
    public long f;
}
