/*
 * Switch bound to the "obml_ad_blocking" setting. Attaching loads the setting and the blocked-ad
 * count into the switch and registers an event handler on the main thread, and detaching
 * unregisters it. A user toggle writes the new state back under the same key.
 */
package com.opera.android.settings;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.R;

import unnamed.AdblockButtonEventHandler;
import unnamed.AdsBlockedCounter;
import unnamed.AppServices;
import unnamed.EventBus;
import unnamed.ThreadMode;

/**
 * The switch that turns ad blocking on and off; it follows the setting while attached, and its
 * status line counts the ads blocked so far.
 */
public class AdblockButton extends SwitchButton {
    private static final String KEY = "obml_ad_blocking";

    private final AdblockButtonEventHandler eventHandler = new AdblockButtonEventHandler(this, (byte) 0);

    public AdblockButton(Context context) {
        this(context, null);
    }

    public AdblockButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void refresh(AdblockButton button) {
        // The subtitle is cleared when no ads have been blocked; with 5 blocked it shows the
        // ads_blocked_count string filled with 5.
        button.setCheckedQuietly(AppServices.createLocationHelper().getBoolean(KEY));
        int blocked = AdsBlockedCounter.getInstance().getAdsBlocked();
        button.setSubtitle(blocked > 0 ? button.getResources().getString(R.string.ads_blocked_count, blocked) : "");
    }

    @Override
    public void toggle() {
        super.toggle();
        // super.toggle runs first, so isChecked already holds the new state that gets stored.
        AppServices.createLocationHelper().setBoolean(KEY, isChecked());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh(this);
        EventBus.register(eventHandler, ThreadMode.Main);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the register in onAttachedToWindow, so a detached button receives no events.
        EventBus.unregister(eventHandler);
        super.onDetachedFromWindow();
    }
}
