// Stand-in for the Mintegral SDK's native video player listener, under the shrunk name its callers use.
package com.mintegral.msdk.nativex.listener;

public interface a {
    void a();

    void a(String message);

    void b();

    void c();

    void d();
}
