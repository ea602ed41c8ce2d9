package com.opera.android;

import android.content.Intent;
import android.net.Uri;

import unnamed.BrowserActivity;
import unnamed.BrowserEngine;
import unnamed.SettingsFragment;

/**
 * The browser activity of this app.
 */
public class MiniActivity extends BrowserActivity {
    @Override
    protected SettingsFragment createSettingsFragment() {
        return new SettingsFragment();
    }

    @Override
    protected BrowserEngine createBrowserEngine() {
        return new BrowserEngine();
    }

    @Override
    protected void startMiniActivity(Intent browserIntent) {
        browserIntent.setClass(this, MiniActivity.class);
        startActivity(browserIntent);
    }

    @Override
    public void exit() {
        confirmExit(this);
    }

    @Override
    public void showStartPage() {
        loadUrl("operaui://startpage");
    }

    /**
     * Videos are left to the apps that play them.
     */
    @Override
    public boolean handleVideo(Uri uri, String mimeType) {
        return false;
    }
}
