package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.EventBus;
import unnamed.Subscribe;
import unnamed.TabEvent;
import unnamed.TabList;
import unnamed.ThreadMode;

/**
 * The tabs button, with the number of open tabs on it.
 */
public class TabCountButton extends GlyphTextOverlayButton {
    /**
     * Redraws the count when a tab changes.
     */
    public static final class EventHandler {
        private final TabCountButton button;

        EventHandler(TabCountButton button) {
            this.button = button;
        }

        @Subscribe
        public void onTabEvent(TabEvent event) {
            button.invalidate();
        }
    }

    private final EventHandler eventHandler = new EventHandler(this);
    private TabList tabs;

    public TabCountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabCountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void bind(TabList tabs) {
        this.tabs = tabs;
        invalidate();
    }

    @Override
    protected String getCountText() {
        return tabs != null ? String.valueOf(tabs.getTabCount()) : "";
    }

    @Override
    protected float getOverlayYOffset() {
        return 0f;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(eventHandler, ThreadMode.Main);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.unregister(eventHandler);
        super.onDetachedFromWindow();
    }
}
