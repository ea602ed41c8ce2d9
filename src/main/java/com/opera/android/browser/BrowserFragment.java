package com.opera.android.browser;

public class BrowserFragment {
}
