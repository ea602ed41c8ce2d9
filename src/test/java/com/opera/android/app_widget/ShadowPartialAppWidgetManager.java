/*
 * Overrides only partiallyUpdateAppWidget; every other call keeps Robolectric's behaviour.
 */
package com.opera.android.app_widget;

import android.appwidget.AppWidgetManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Robolectric's widget host, which shows full updates only, also applies partial updates to the
 * widget's views, as the launcher does.
 */
@Implements(AppWidgetManager.class)
public class ShadowPartialAppWidgetManager extends ShadowAppWidgetManager {
    @Implementation
    protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
        // Posted to the main looper because the call may come from a worker thread and views are
        // touched on the main thread; reapply applies the actions to the existing views instead of
        // inflating new ones.
        new Handler(Looper.getMainLooper()).post(
                () -> views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId)));
    }
}
