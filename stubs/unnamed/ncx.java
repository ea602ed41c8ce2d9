// Stand-in for Chromium's generated NativeLibraries list, under the shrunk name its callers use: no native library ships here.
package unnamed;

public final class ncx {
    /** The native libraries to load, in order. */
    public static final String[] a = {};

    private ncx() {
    }
}
