/*
 * Settings screen that adds one plain text row per followed feed source, labelled with its
 * getName, to the layout's content container.
 */
package com.opera.android.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.R;

import unnamed.FeedSource;
import unnamed.ServiceLocator;
import unnamed.SettingsBaseFragment;

/**
 * Lists the news sources that the user follows.
 */
public final class NewsSettingsFragment extends SettingsBaseFragment {
    public NewsSettingsFragment() {
        super(0, R.string.setting_news_sources);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup container = (ViewGroup) view.findViewById(R.id.settings_content_container);
        // Rows are built once per view creation, so sources that are added or removed later appear
        // only when the view is created again.
        for (FeedSource source : ServiceLocator.getEventLog().getFeedManager().getSources()) {
            TextView item = new TextView(view.getContext());
            item.setText(source.getName());
            container.addView(item);
        }
    }
}
