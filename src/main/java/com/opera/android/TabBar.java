/*
 * Keeps one TextView per tab in an insertion-ordered map beside the row that shows them, with a
 * button after the row for a new tab. Adding a tab, removing one or resizing the bar schedules a
 * delayed update with the current width, and handleDelayedUpdate shares a width among the tabs.
 * Clicks switch tabs and long clicks open the tabs menu through the listener. Selecting a tab of
 * the other browsing mode recolours the whole bar.
 */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BrowsingMode;
import unnamed.Tab;
import unnamed.TabBarDelayedUpdate;
import unnamed.TabBarListener;

/**
 * The row of tabs above the toolbar on wide screens, with a button that opens a new tab.
 */
public class TabBar extends LinearLayout {
    /** The widest a tab gets, in pixels, when there is room. */
    private static final int MAX_TAB_WIDTH = 480;

    /**
     * The map keeps insertion order, not display order; what is shown follows the child order of
     * tabsContainer.
     */
    public final Map<Tab, TextView> tabViews = new LinkedHashMap<>();
    public final LinearLayout tabsContainer;
    public final TextView addTabButton;
    public TabBarListener listener;
    public boolean animationsEnabled;
    /**
     * Holds this bar and is given the bar's width at each change.
     */
    private final TabBarDelayedUpdate delayedUpdate = new TabBarDelayedUpdate(this, (byte) 0);
    /**
     * Sets the colours and the browsing mode of a tab made with the add button.
     */
    private boolean privateMode;
    /**
     * Passed to the listener along with a new tab; cleared when that tab is removed.
     */
    private Tab selectedTab;

    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        addTabButton = new TextView(context);
        addTabButton.setText("+");
        addTabButton.setGravity(Gravity.CENTER);
        addTabButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && v.isSelected()) {
                    listener.createTab(privateMode ? BrowsingMode.Private : BrowsingMode.Default, selectedTab);
                }
            }
        });
        addView(addTabButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Applies the normal colours at start; tabViews already exists, because field initialisers
        // run before this body.
        applyPrivateMode(false);
    }

    public static boolean isPrivateTab(Tab tab) {
        return tab.getBrowsingMode() == BrowsingMode.Private;
    }

    /**
     * Lays the tabs out again for a bar that is width pixels wide.
     */
    public static void handleDelayedUpdate(TabBar bar, int width) {
        // An empty bar returns here, before the division by count.
        int count = bar.tabViews.size();
        if (count == 0) {
            return;
        }
        // Example: a width of 1080 with a 120 px add button and 4 tabs gives 960 / 4 = 240 per
        // tab; with 1 tab, 960 is capped at 480. Integer division drops any remainder.
        int tabWidth = Math.min(MAX_TAB_WIDTH, (width - bar.addTabButton.getWidth()) / count);
        for (TextView view : bar.tabViews.values()) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = tabWidth;
            view.setLayoutParams(params);
        }
    }

    public final boolean isInPrivateMode() {
        return privateMode;
    }

    public final void setPrivateMode(boolean privateMode) {
        // Only the flag changes; the colours stay as they are until applyPrivateMode runs.
        this.privateMode = privateMode;
    }

    /**
     * Colours the bar for private or normal tabs.
     */
    public final void applyPrivateMode(boolean privateMode) {
        this.privateMode = privateMode;
        setBackgroundColor(privateMode ? 0xFF4A148C : 0xFFE0E0E0);
        int text = privateMode ? 0xFFFFFFFF : 0xFF212121;
        addTabButton.setTextColor(text);
        for (TextView view : tabViews.values()) {
            view.setTextColor(text);
        }
    }

    /**
     * Adds a tab to the right of previous, or first when previous is null or not in the bar.
     */
    public final void addTab(final Tab tab, Tab previous) {
        // A tab already in the bar is ignored, and its position stays the same.
        if (tabViews.containsKey(tab)) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(16, 0, 16, 0);
        view.setText(tab.getTitle());
        // The same text colour that applyPrivateMode gives the existing tabs.
        view.setTextColor(privateMode ? 0xFFFFFFFF : 0xFF212121);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.switchToTab(tab);
                }
            }
        });
        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    // The current number of tabs is passed along with the long press.
                    listener.showTabsContextMenu(v, tabViews.size());
                    return true;
                }
                return false;
            }
        });
        // Example: with views A, B and C and previous B at index 1, the new tab goes in at index
        // 2; a previous tab not in the bar maps to null and the new tab goes in at 0.
        int index = 0;
        TextView previousView = previous != null ? tabViews.get(previous) : null;
        if (previousView != null) {
            index = tabsContainer.indexOfChild(previousView) + 1;
        }
        // A new tab starts at the full tab width until the delayed update shares out the space.
        tabsContainer.addView(view, index, new LayoutParams(MAX_TAB_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT));
        tabViews.put(tab, view);
        tabsContainer.setVisibility(VISIBLE);
        delayedUpdate.scheduleUpdate(getWidth());
    }

    public final void removeTab(Tab tab) {
        TextView view = tabViews.remove(tab);
        if (view != null) {
            tabsContainer.removeView(view);
            if (tab == selectedTab) {
                selectedTab = null;
            }
            // The row is hidden when its last tab goes; addTab shows it again.
            tabsContainer.setVisibility(tabViews.isEmpty() ? GONE : VISIBLE);
            delayedUpdate.scheduleUpdate(getWidth());
        }
    }

    public final void updateTab(Tab tab) {
        TextView view = tabViews.get(tab);
        if (view != null) {
            view.setText(tab.getTitle());
        }
    }

    public final void selectTab(Tab tab) {
        selectedTab = tab;
        for (Map.Entry<Tab, TextView> entry : tabViews.entrySet()) {
            // Only the given tab's view is marked selected, and a null tab deselects them all.
            entry.getValue().setSelected(entry.getKey() == tab);
        }
        // Recolouring runs only when the selected tab's mode differs from the bar's.
        if (tab != null && isPrivateTab(tab) != privateMode) {
            applyPrivateMode(isPrivateTab(tab));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        delayedUpdate.scheduleUpdate(w);
    }
}
