package com.opera.android;

import android.content.Intent;
import android.net.Uri;

import unnamed.BrowserActivity;
import unnamed.BrowserEngine;
import unnamed.SettingsFragment;
import unnamed.Tab;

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

    /**
     * Asks before another app opens the address; the launch runs when the user agrees.
     */
    @Override
    public void runWhenReady(String url, Tab tab, Runnable launcher) {
        showBlacklistedUrlSheet(url, tab, launcher);
    }
}
