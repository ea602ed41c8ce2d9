package com.opera.android.browser.webview;

/**
 * Public class with no members.
 */
public class SecureJsInterface {
}
