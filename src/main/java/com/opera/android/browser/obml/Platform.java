package com.opera.android.browser.obml;

public class Platform {
}
