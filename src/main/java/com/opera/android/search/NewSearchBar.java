/*
 * Caches one boolean read through AppServices' helper in init. isEnabled returns false until init
 * has run, and it doesn't see later changes to the setting until init runs again.
 */
package com.opera.android.search;

import unnamed.AppServices;

/**
 * Whether the search bar with engine categories is on; read from the settings once at start-up.
 */
public final class NewSearchBar {
    private static boolean enabled;

    private NewSearchBar() {
    }

    public static void init() {
        enabled = AppServices.createLocationHelper().getBoolean("new_search_bar");
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
