// Stand-in for the Mintegral SDK's video download listener, under the shrunk name its callers use.
package com.mintegral.msdk.videocommon.listener;

public interface a {
    void a(String url);

    void a(String url, String message);
}
