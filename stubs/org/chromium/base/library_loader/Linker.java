// Stand-in for Chromium base's Linker, which shares relocated native code between processes; the system loader is used here.
package org.chromium.base.library_loader;

public final class Linker {
    private Linker() {
    }

    /** Prepares the linker before libraries load; nothing to prepare with the system loader. */
    public static void a() {
    }
}
