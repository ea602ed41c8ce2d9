/*
 * A toolbar view whose orientation follows the device's, read from the config notifier, and which
 * passes refresh requests on to its container. Its public fields are wired from outside. For
 * updateLayout to run on each configuration change, the owner must register configListener with
 * the notifier.
 */
package com.opera.android.tabui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ConfigChangeNotifier;
import unnamed.TabGalleryListener;
import unnamed.TabGalleryRenderer;

/**
 * The toolbar under the tab gallery: the tab count and the button for a new tab.
 */
public class TabGalleryToolbar extends LinearLayout {
    public TabGalleryListener listener;
    public TabGalleryRenderer renderer;
    public TabGalleryContainer container;
    public ConfigChangeNotifier configNotifier;
    /**
     * A single final instance, so the same object can be both registered and unregistered with the
     * notifier.
     */
    public final ConfigChangeNotifier.Listener configListener = new ConfigChangeNotifier.Listener() {
        @Override
        public void onConfigurationChanged(Configuration configuration) {
            updateLayout();
        }
    };

    public TabGalleryToolbar(Context context) {
        this(context, null);
    }

    public TabGalleryToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the gallery's current tabs.
     */
    public final void update() {
        if (container != null) {
            container.update();
        }
    }

    /**
     * Lays the buttons out for the orientation: side by side in landscape, stacked otherwise.
     */
    public final void updateLayout() {
        Configuration configuration = configNotifier != null ? configNotifier.getConfiguration() : null;
        // A missing notifier or configuration counts as portrait, so the bar stacks vertically.
        boolean landscape = configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        setOrientation(landscape ? HORIZONTAL : VERTICAL);
        // Asks for a new layout pass so the changed orientation takes effect.
        requestLayout();
    }
}
