package com.opera.mini.android;

import unnamed.MainActivity;

/**
 * The app's launcher: the first-run screens, which then start the browser activity.
 */
public class Browser extends MainActivity {
}
