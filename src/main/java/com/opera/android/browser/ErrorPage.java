/*
 * Error page view that turns vertical drags into pull-to-refresh spinner updates and lets the user
 * search for the current tab's URL. Touches seen by both intercept and the view itself go through
 * handleTouch. It sets the spinner state on down, up and cancel, then feeds the gesture detector,
 * whose scroll callback reports the pull distance. The spinner is handed in by inflate and may be
 * null, so each use is guarded, and child views exist only after onFinishInflate.
 */
package com.opera.android.browser;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.opera.android.R;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.PullSpinner;

import unnamed.GestureListener;
import unnamed.RefreshSource;
import unnamed.SearchButtonListener;
import unnamed.SearchEngineManager;
import unnamed.ServiceLocator;
import unnamed.StringUtils;
import unnamed.Tab;
import unnamed.UrlOrigin;
import unnamed.UsageTracker;

public class ErrorPage extends LayoutDirectionRelativeLayout implements View.OnClickListener,
                                                                        SearchButtonListener {

    private final GestureDetector gestureDetector;
    PullSpinner pullSpinner;
    ErrorPageSearchButton searchButton;
    private LayoutDirectionRelativeLayout contentLayout;
    private ImageView iconView;

    public ErrorPage(Context context) {
        this(context, null);
    }

    public ErrorPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A scroll feeds the vertical delta, truncated to int, into the spinner, so a distanceY of
        // 12.7 becomes 12; a fling reports a zero pull. Both callbacks return true so the detector
        // treats the gesture as consumed.
        gestureDetector = new GestureDetector(context, new GestureListener() {
            @Override
            public final boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                              float distanceY) {
                if (pullSpinner != null) {
                    pullSpinner.onPull((int) distanceY, 0);
                }
                return true;
            }

            @Override
            public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                         float velocityY) {
                if (pullSpinner != null) {
                    pullSpinner.onPull(0, 0);
                }
                return true;
            }
        });
    }

    public static ErrorPage inflate(ViewGroup parent, PullSpinner pullSpinner) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so the caller adds the page to parent itself; the spinner is
        // assigned only after inflation, so touches before that see null.
        final ErrorPage errorPage = (ErrorPage) inflater.inflate(
                R.layout.error_page, parent, false
        );
        errorPage.pullSpinner = pullSpinner;
        return errorPage;
    }

    private void handleTouch(MotionEvent event) {
        // Spinner states are set by action: down places the spinner at this view's top and height
        // and sets 1; up reloads and sets 2 when the spinner says to refresh, otherwise sets 0;
        // cancel sets 0.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (pullSpinner != null) {
                    pullSpinner.setPosition(getTop(), getHeight());
                    pullSpinner.setState(1);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (pullSpinner != null) {
                    if (pullSpinner.shouldRefresh()) {
                        // Without a current tab the reload is skipped, but the refresh is still
                        // reported and state 2 still set.
                        Tab tab = ServiceLocator.getActivityTracker().currentTab;
                        if (tab != null) {
                            tab.reload();
                        }
                        UsageTracker.getInstance().reportRefresh(RefreshSource.PULL_TO_REFRESH);
                        pullSpinner.setState(2);
                        pullSpinner.setTab(ServiceLocator.getActivityTracker().currentTab);
                    } else {
                        pullSpinner.setState(0);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (pullSpinner != null) {
                    pullSpinner.setState(0);
                }
                break;
            }
        }
        // Every action, moves included, reaches the detector after the state switch, which is how
        // handleScroll sees drags.
        gestureDetector.onTouchEvent(event);
    }

    @Override
    public final void refreshSearchButton() {
        // searchButton is assigned in onFinishInflate, so this must only be called after
        // inflation.
        searchButton.setIcon(SearchEngineManager.getInstance().iconProvider);
    }

    final void resetViews() {
        if (contentLayout != null) {
            contentLayout.setTranslationY(0f);
        }
        if (iconView != null) {
            iconView.setAlpha(1f);
        }
    }

    @Override
    public void onClick(View v) {
        // Loads the first term split from the current URL as a search-origin URL; with no tab, a
        // null split or an empty array nothing happens.
        Tab tab = ServiceLocator.getActivityTracker().currentTab;
        String[] parts = tab == null ? null : StringUtils.splitSearchTerms(tab.getUrl());
        if (parts != null && parts.length != 0) {
            String query = parts[0];
            tab.loadUrl(query, false, UrlOrigin.SEARCH);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resetViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.search_button).setOnClickListener(this);
        contentLayout = (LayoutDirectionRelativeLayout) findViewById(R.id.error_page_content);
        iconView = (ImageView) findViewById(R.id.error_page_icon);
        searchButton = (ErrorPageSearchButton) findViewById(R.id.search_button);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        handleTouch(event);
        // Handling the event here but returning the default decision lets the page track drags
        // that start over child views.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Treat the entire ErrorPage as scrollable in order to use {@link GestureListener}.
        handleTouch(event);
        // Returning true claims the gesture so later moves and the up also arrive here.
        return true;
    }
}
