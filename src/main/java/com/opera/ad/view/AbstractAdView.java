package com.opera.ad.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.opera.ad.WebOverlayView;
import com.opera.ad.entity.Macros;

import java.util.Iterator;
import java.util.List;

import unnamed.AdClickHandler;
import unnamed.AdClickRouter;
import unnamed.AdEntry;
import unnamed.AdListener;
import unnamed.AdTouchTracker;
import unnamed.AdTracker;
import unnamed.ApkDownloader;
import unnamed.ClickType;
import unnamed.DeviceInfo;
import unnamed.DownloadHolder;
import unnamed.MacroUtils;
import unnamed.ResourceLoader;
import unnamed.TextCallback;
import unnamed.TrackingPolicy;
import unnamed.UrlProcessor;
import unnamed.UserAgentFilter;
import unnamed.VisibilityCallback;
import unnamed.VisibilityChecker;
import unnamed.VisibilityTracker;

/**
 * Base for ad views: sends impression and click tracking URLs, watches the impression view for
 * visibility and opens the click target by type.
 */
public abstract class AbstractAdView extends FrameLayout implements View.OnClickListener, View.OnTouchListener, VisibilityCallback {
    public Context context;
    public AdListener adListener;
    public List clickableViews;
    public String clickUrl;
    public ClickType clickType;
    public VisibilityTracker trackerManager;
    public AdEntry adEntry;
    protected UserAgentFilter clickCallback;
    protected TrackingPolicy impressionChecker;
    protected View contentView;
    protected View impressionView;
    protected AdClickHandler clickHandler;
    protected List trackingEvents;
    protected double touchX;
    protected double touchY;
    protected AdTouchTracker touchTracker;
    private boolean destroyed;
    private WebOverlayView webContainer;
    private AdClickRouter urlOpener;

    public AbstractAdView(Context context) {
        this(context, null);
    }

    public AbstractAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // createContentView is called from the constructor, before subclass fields are
        // initialised, so overrides must not rely on them.
        this.contentView = createContentView();
        this.trackerManager = new VisibilityTracker(this.context);
        this.contentView.setOnTouchListener(this);
        this.urlOpener = new AdClickRouter(this.context, this);
    }

    protected abstract View createContentView();

    /**
     * Told when the ad has been attached to the view that shows it. Subclasses start their
     * tracking here.
     */
    public void onAttachedView(View view) {
    }

    /**
     * Told when the screen that shows the ad resumes.
     */
    public void onResume() {
    }

    @Override
    public void onViewVisible(View view) {
        // Impression fires once, for the impression view only; after any visibility report the
        // view is no longer tracked.
        if (view == impressionView && !isImpressed()) {
            trackEvent(TextCallback.IMPRESSION);
        }
        trackerManager.untrackView(view);
    }

    public final void trackEvent(TextCallback textCallback) {
        // Policy code 1 for impressions and 4 for any other event.
        int adType = textCallback == TextCallback.IMPRESSION ? 1 : 4;

        // When the policy declines tracking, the impression is still reported to the listener, but
        // no URLs are loaded.
        if (!impressionChecker.shouldTrack(adEntry, adType)) {
            if (TextCallback.IMPRESSION == textCallback && adListener != null) {
                adListener.onAdImpression(adEntry);
            }
            return;
        }

        if (trackingEvents != null && !trackingEvents.isEmpty()) {
            Iterator iterator = trackingEvents.iterator();
            while (iterator.hasNext()) {
                AdTracker adTrackingEvent = (AdTracker) iterator.next();
                if (adTrackingEvent.eventType == textCallback) {
                    List urls = adTrackingEvent.trackingUrls;
                    if (urls != null && !urls.isEmpty()) {
                        ResourceLoader loader = new ResourceLoader();
                        Iterator urlIterator = urls.iterator();
                        while (urlIterator.hasNext()) {
                            String url = (String) urlIterator.next();
                            loader.loadText(url, textCallback);
                        }
                        // The listener hears about an impression once per matching tracker entry
                        // that has URLs, so two such entries call it twice.
                        if (adListener != null && TextCallback.IMPRESSION == textCallback) {
                            adListener.onAdImpression(adEntry);
                        }
                    }

                }
            }
        }
    }

    /**
     * impressionChecker has to be set before any event or click, since trackEvent and handleClick
     * use it without a null check.
     */
    public final void setImpressionChecker(TrackingPolicy checker) {
        this.impressionChecker = checker;
    }

    public final void setClickHandler(AdClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public final void setClickCallback(UserAgentFilter clickCallback) {
        this.clickCallback = clickCallback;
        urlOpener.urlResolver = this.clickCallback;
    }

    public final void setTrackingEvents(List events) {
        this.trackingEvents = events;
    }

    protected abstract void bindContent();

    public final void setImpressionView(View impressionView) {
        this.impressionView = impressionView;
    }

    protected abstract void refreshContent();

    protected abstract boolean isImpressed();

    /**
     * Visibility thresholds: visible for 1000 ms, with zero minimum pixels and percent.
     */
    @Override
    public final int getMinVisibleDurationMs() {
        return 1000;
    }

    @Override
    public final void onVisibilityLost() {}

    @Override
    public final boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public final void markDestroyed() {
        destroyed = true;
    }

    @Override
    public final void onTrackingFinished() {

    }

    @Override
    public final int getMinVisiblePercent() {
        return 0;
    }

    /**
     * Makes the content view and every non-null clickable view send clicks and touches here;
     * touches record the position used in click macros.
     */
    public void bindClickListeners() {
        if (impressionView != null) {
            trackerManager.trackView(impressionView, this);
        }
        contentView.setOnClickListener(this);
        if (clickableViews != null && !clickableViews.isEmpty()) {
            Iterator iterator = clickableViews.iterator();
            while (iterator.hasNext()) {
                View view = (View) iterator.next();
                if (view != null) {
                    view.setOnClickListener(this);
                    view.setOnTouchListener(this);
                }
            }
        }
    }

    @Override
    public final int getMinVisiblePixels() {
        return 0;
    }

    protected final void handleClick() {
        // Policy code 2 for clicks; if declined, only the listener is told.
        if (!impressionChecker.shouldTrack(adEntry, 2)) {
            if (adListener != null) {
                adListener.onAdClicked(adEntry);
            }
        } else if (trackingEvents != null && !trackingEvents.isEmpty()) {
            Iterator iterator = trackingEvents.iterator();
            while (iterator.hasNext()) {
                AdTracker adTrackingEvent = (AdTracker) iterator.next();
                if (adTrackingEvent.eventType == TextCallback.CLICK) {
                    List urls = adTrackingEvent.trackingUrls;
                    if (urls != null && !urls.isEmpty()) {
                        ResourceLoader loader = new ResourceLoader();
                        Iterator urlIterator = urls.iterator();
                        while (urlIterator.hasNext()) {
                            String url = (String) urlIterator.next();
                            // Macros use this view's current size and the last touch-up position;
                            // URLs that end up empty are skipped.
                            url = MacroUtils.replaceMacros(url, new Macros(getHeight(), getWidth(), touchX, touchY));
                            url = UrlProcessor.getInstance().process(url);
                            if (!TextUtils.isEmpty(url)) {
                                loader.loadText(url, TextCallback.CLICK);
                            }
                        }
                        if (adListener != null) {
                            adListener.onAdClicked(adEntry);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final Integer getTrackingMode() {
        return 1;
    }

    /**
     * Frees the web view, then stops and clears all visibility tracking so no callbacks reach this
     * view afterwards.
     */
    public final void destroy() {
        if (webContainer != null) {
            WebOverlayView overlay = webContainer;
            if (overlay.webView != null) {
                overlay.removeView(overlay.webView);
                overlay.webView.removeAllViews();
                overlay.webView.destroy();
                overlay.webView = null;
            }
            webContainer = null;
        }
        bindContent();
        setOnClickListener(null);
        setOnTouchListener(null);
        VisibilityTracker trackerManager = this.trackerManager;
        trackerManager.trackedViews.clear();
        trackerManager.visibleViews.clear();
        trackerManager.pendingViews.clear();
        trackerManager.visibilityChecker.cancel();
        trackerManager.handler.removeMessages(0);
        VisibilityChecker adIntersectionHandler = trackerManager.visibilityChecker;
        adIntersectionHandler.cancel();
        // The observer is held weakly and may be gone or no longer alive; the listener is removed
        // only from a live one.
        ViewTreeObserver treeObserver = adIntersectionHandler.observerRef.get();
        if (treeObserver != null && treeObserver.isAlive()) {
            treeObserver.removeOnPreDrawListener(adIntersectionHandler.preDrawListener);
        }
        adIntersectionHandler.observerRef.clear();
        adIntersectionHandler.callback = null;
        trackerManager.listener = null;
    }

    @Override
    public void onClick(View view) {
        handleClick();
        // Tracking is sent first, then the click target is opened by its type; any other type only
        // tracks.
        String s = UrlProcessor.getInstance().process(clickUrl);
        if (clickType == ClickType.WEBPAGE) {
            if (clickHandler != null) {
                clickHandler.openWebPage(s);
            } else {
                urlOpener.openUrl(s);
            }
        } else if (clickType == ClickType.MARKET) {
            // Market links fall back to the built-in opener when there is no handler or it
            // declines.
            if (clickHandler == null || !clickHandler.openMarket(s)) {
                urlOpener.handleLink(s);
            }
        } else if (clickType == ClickType.DOWNLOAD) {
            // adEntry must be set here because its package name is read on both branches.
            if ((clickHandler != null) && clickHandler.download(s, adEntry.packageName)) {
                ApkDownloader downloader = DownloadHolder.downloader;
                if (downloader.completeReceiver != null) {
                    downloader.context.unregisterReceiver(downloader.completeReceiver);
                    downloader.completeReceiver = null;
                }
            } else {
                DeviceInfo.startDownload(s, adEntry.packageName);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the click still reach onClick.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
            if (touchTracker != null) {
                touchTracker.onClose();
            }
        }
        return false;
    }
}
