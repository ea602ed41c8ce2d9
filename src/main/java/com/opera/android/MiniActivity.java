/*
 * Fills in the browser activity's hooks. It creates the settings fragment and the browser engine,
 * routes new browser intents back to this class and shows the start page. It also plays videos in
 * its own fragment and lets only the shown tab launch other apps.
 */
package com.opera.android;

import android.content.Intent;
import android.net.Uri;

import unnamed.BrowserActivity;
import unnamed.BrowserEngine;
import unnamed.EventBus;
import unnamed.SettingsFragment;
import unnamed.ShowFragmentOperation;
import unnamed.Tab;
import unnamed.VideoFragment;
import unnamed.VideoPlaybackController;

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
        // Points the intent at this class, so it opens here whatever component it named before.
        browserIntent.setClass(this, MiniActivity.class);
        startActivity(browserIntent);
    }

    @Override
    public void exit() {
        // Exiting asks the user to confirm instead of closing at once.
        confirmExit(this);
    }

    @Override
    public void showStartPage() {
        loadUrl("operaui://startpage");
    }

    /**
     * Plays the video in the app's own player, over the page.
     */
    @Override
    public boolean handleVideo(Uri uri, String mimeType) {
        // The video fragment is shown by posting an operation on the event bus; returning true
        // tells the caller the video has been taken over.
        EventBus.post(ShowFragmentOperation.builder(new VideoFragment(new VideoPlaybackController(this, uri.toString(), mimeType))).build());
        return true;
    }

    /**
     * Opens the other app that a page asked for without a click while its tab is the one shown; a
     * tab in the background opens none.
     */
    @Override
    public void runWhenReady(String url, Tab tab, Runnable launcher) {
        // A null tab counts as the shown one, so the launch runs.
        if (tab == null || tab == tabManager.getActiveTab()) {
            launcher.run();
        }
    }
}
