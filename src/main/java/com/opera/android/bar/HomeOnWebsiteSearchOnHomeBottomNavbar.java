package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bottom navigation bar whose search button shows on the start page.
 */
public class HomeOnWebsiteSearchOnHomeBottomNavbar extends BottomNavigationBarView {
    public HomeOnWebsiteSearchOnHomeBottomNavbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
