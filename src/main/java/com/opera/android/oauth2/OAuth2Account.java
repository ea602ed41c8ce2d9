/*
 * Constructing it posts the listener's onFinished to the main looper, so the call always comes
 * later and never inside the constructor, even when built on the main thread.
 */
package com.opera.android.oauth2;

import android.os.Handler;
import android.os.Looper;

import unnamed.UiFactory;

/**
 * Stand-in for the sync account sign-in: no sign-in service is reached, so each request ends at
 * once, unsigned, and the listener hears it after the request is stored.
 */
public class OAuth2Account {
    public OAuth2Account(final UiFactory.AccountListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinished();
            }
        });
    }
}
