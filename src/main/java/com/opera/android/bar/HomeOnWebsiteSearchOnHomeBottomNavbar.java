/*
 * Adds one thing to the base navigation bar: a click handler on the secondary view.
 */
package com.opera.android.bar;

import com.opera.android.R;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ClickThrottle;

/**
 * The bottom navigation bar whose secondary button searches on the start page and opens the start
 * page on a website.
 */
public class HomeOnWebsiteSearchOnHomeBottomNavbar extends BottomNavigationBarView {
    public HomeOnWebsiteSearchOnHomeBottomNavbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The click reaches controller.onSecondaryClick only through ClickThrottle.wrap. The
        // lambda reads controller at click time, not during construction.
        findViewById(R.id.secondary_view).setOnClickListener(ClickThrottle.wrap(v -> controller.onSecondaryClick(v)));
    }
}
