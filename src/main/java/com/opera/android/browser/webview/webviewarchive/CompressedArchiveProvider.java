package com.opera.android.browser.webview.webviewarchive;

public class CompressedArchiveProvider {
}
