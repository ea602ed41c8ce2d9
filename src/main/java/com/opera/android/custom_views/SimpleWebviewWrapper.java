/*
 * Hosts a SimpleWebView under a full-size overlay that starts hidden, and keeps the load state
 * used around it. That state is a pending URL, a flag marking it pending, a saved URL, an error
 * flag and a keep-on-reload flag. Static accessors take the wrapper as an argument and read or
 * change this state. requestLoad records a URL and notifies the listener. onPageLoadDone may keep
 * the pending URL as savedUrl and then notifies the listener. canNavigateBack combines the web
 * view's history with those URLs.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.opera.android.R;

import java.util.HashSet;
import java.util.Set;

import unnamed.Filter;
import unnamed.SimpleWebView;
import unnamed.SimpleWebViewClient;
import unnamed.WebviewController;
import unnamed.WebviewListener;

public class SimpleWebviewWrapper extends FrameLayout {

	private final Set<Object> interfaces = new HashSet<>();
	public WebviewListener listener;
	public WebviewController controller;
	public SimpleWebView webView;
	private FrameLayout overlay;

	/**
	 * The URL from the most recent requestLoad call.
	 */
	public String pendingUrl;
	public Filter<String> urlFilter;
	/**
	 * Set by requestLoad and cleared by clearPendingLoad.
	 */
	public boolean hasPendingUrl;
	private boolean loadingError;
	private boolean keepUrlOnReload;
	/**
	 * Filled only by onPageLoadDone, and only while it is still null, so the first kept URL
	 * sticks.
	 */
	private String savedUrl;

	public SimpleWebviewWrapper(Context context) {
		this(context, null);
	}

	public SimpleWebviewWrapper(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SimpleWebviewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		final TypedArray a =
				context.obtainStyledAttributes(attrs, R.styleable.SimpleWebviewWrapper);
		// Attribute index 0, default false, is passed to the web view constructor.
		final boolean revertCssClasses = a.getBoolean(0, false);
		a.recycle();

		controller = new WebviewController(this);
		webView = new SimpleWebView(getContext(), controller, revertCssClasses);
		webView.setWebViewClient(new SimpleWebViewClient(this));
		webView.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT
		));
		// The web view is added before the overlay, so the overlay lies on top once it is made
		// visible.
		addView(webView);

		overlay = new FrameLayout(getContext());
		overlay.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
		));
		addView(overlay);
		overlay.setVisibility(GONE);

		int sdkInt = Build.VERSION.SDK_INT;
	}

	@Override
	public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		// Focus requests go straight to the web view rather than to the frame.
		return webView.requestFocus(direction, previouslyFocusedRect);
	}

	@Override
	public void setOnKeyListener(View.OnKeyListener l) {
		// Key events are handled by the web view
		webView.setOnKeyListener(l);
	}

	public final boolean canNavigateBack() {
		// True when the web view has history, or when a URL was saved and a different one is
		// pending. For example, saved "a" and pending "b" gives true even with no history.
		return webView != null && (webView.canGoBack() ||
				(savedUrl != null && hasPendingUrl && !pendingUrl.equals(savedUrl)));
	}

	public static boolean clearPendingLoad(SimpleWebviewWrapper webviewWrapper) {
		webviewWrapper.hasPendingUrl = false;
		// Always returns false.
		return false;
	}

	public static boolean isUrlAllowed(SimpleWebviewWrapper webviewWrapper, String url) {
		// A null filter lets every URL through.
		return webviewWrapper.urlFilter == null || webviewWrapper.urlFilter.accepts(url);
	}

	public static FrameLayout getOverlay(SimpleWebviewWrapper webviewWrapper) {
		return webviewWrapper.overlay;
	}

	public static boolean hasLoadingError(SimpleWebviewWrapper webviewWrapper) {
		return webviewWrapper.loadingError;
	}

	public static boolean setKeepUrlOnReload(
			SimpleWebviewWrapper webviewWrapper, boolean keepUrlOnReload) {
		// Returns the value just assigned.
		return webviewWrapper.keepUrlOnReload = keepUrlOnReload;
	}

	public static boolean clearLoadingError(SimpleWebviewWrapper webviewWrapper) {
		// Always returns false after clearing the flag.
		return webviewWrapper.loadingError = false;
	}

	public static void onPageLoadDone(
			SimpleWebviewWrapper webviewWrapper, boolean isError) {
		// The URL is saved only on a successful load with keepUrlOnReload on and nothing saved
		// yet.
		if (webviewWrapper.keepUrlOnReload && !isError && webviewWrapper.savedUrl == null) {
			webviewWrapper.savedUrl = webviewWrapper.pendingUrl;
		}

		if (webviewWrapper.listener != null) {
			webviewWrapper.listener.onLoadFinished();
		}
	}

	public static SimpleWebView getWebView(SimpleWebviewWrapper webviewWrapper) {
		return webviewWrapper.webView;
	}

	public static WebviewListener getListener(SimpleWebviewWrapper webviewWrapper) {
		return webviewWrapper.listener;
	}

	public static Set getInterfaces(SimpleWebviewWrapper webviewWrapper) {
		return webviewWrapper.interfaces;
	}

	public static void requestLoad(SimpleWebviewWrapper webviewWrapper, String url) {
		// The state is updated before the listener runs, so the listener sees the new URL.
		webviewWrapper.hasPendingUrl = true;
		webviewWrapper.pendingUrl = url;

		if (webviewWrapper.listener != null) {
			webviewWrapper.listener.onLoadRequested();
		}
	}

}
