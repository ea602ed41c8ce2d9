/*
 * Search button shown on the error page: it hands itself and a start and end colour to a presenter
 * at construction, and shows the search engine's icon once its child views are inflated.
 */
package com.opera.android.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;

import unnamed.IconProvider;
import unnamed.ResourceUtils;
import unnamed.SearchButtonPresenter;
import unnamed.ServiceLocator;

public class ErrorPageSearchButton extends LayoutDirectionLinearLayout {
    final SearchButtonPresenter controller;
    TextView label;
    private ImageView icon;

    public ErrorPageSearchButton(Context context) {
        this(context, null);
    }

    public ErrorPageSearchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorPageSearchButton(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        int color1 = ResourceUtils.getColor(getContext(), R.color.error_page_search_button_start);
        int color2 = ResourceUtils.getColor(getContext(), R.color.error_page_search_button_end);
        // The presenter is built in the constructor, before onFinishInflate, so it exists while
        // label and icon are still null.
        controller = new SearchButtonPresenter(this, color1, color2);
    }

    public final void setIcon(IconProvider provider) {
        // Calls before inflation are ignored; the icon is fetched with the application context
        // rather than this view's.
        if (icon != null) {
            icon.setImageDrawable(provider.getIcon(ServiceLocator.getAppContext()));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        label = (TextView) findViewById(R.id.search_button_label);
        icon = (ImageView) findViewById(R.id.search_button_icon);
    }
}
