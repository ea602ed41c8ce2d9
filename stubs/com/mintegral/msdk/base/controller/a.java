// Stand-in for the Mintegral SDK's controller, under the shrunk name its callers use: holds the context the SDK was started with.
package com.mintegral.msdk.base.controller;

import android.content.Context;

public final class a {
    private static final a instance = new a();
    Context context;

    public static a d() {
        return instance;
    }

    /** The SDK's context. */
    public Context h() {
        // This stays null, since no shown code sets the context.
        return context;
    }
}
