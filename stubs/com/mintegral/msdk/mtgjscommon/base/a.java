// Stand-in for the Mintegral SDK's URL handler of its web views, under the shrunk name its callers use.
package com.mintegral.msdk.mtgjscommon.base;

public interface a {
    /** Whether the URL was handled, so the web view does not load it. */
    boolean a(String url);
}
