/*
 * A single shared instance, behind a private constructor, that reports a fixed archive extension.
 */
package com.opera.android.browser.webview.webviewarchive;

/**
 * The web view's saved page archives.
 */
public final class CompressedArchiveProvider {
    public static final CompressedArchiveProvider INSTANCE = new CompressedArchiveProvider();

    private CompressedArchiveProvider() {
    }

    /** The file extension of a saved archive, with its dot. */
    public String getExtension() {
        return ".mht";
    }
}
