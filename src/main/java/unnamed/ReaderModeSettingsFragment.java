/*
 * Builds the reader-mode settings page: an optional content-hub switch, a reader-mode switch, and
 * a news button whose title lists the feed manager's sources. Toggling reader mode stores ON or
 * OFF, enables the news button to match, and rebuilds its title. ContentHubListener rebuilds the
 * title again whenever the sources change. updateSwitches dereferences readerModeSwitch and
 * newsButton, so it must run only after both are found.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.opera.android.R;
import com.opera.android.settings.NewsSettingsFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.StatusButton;
import com.opera.android.settings.SwitchButton;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ReaderModeSettingsFragment extends SettingsBaseFragment
        implements View.OnClickListener {
    SwitchButton readerModeSwitch;
    StatusButton newsButton;
    private final ContentHubListener listener = new ContentHubListener(this, (byte) 0);
    /**
     * Fetched once at construction, so the same manager instance is used to add and remove the
     * listener.
     */
    private final FeedManager feedManager = ServiceLocator.getEventLog().getFeedManager();

    public ReaderModeSettingsFragment() {
        super(R.layout.settings_reader_mode, R.string.settings_reader_mode_title);
    }

    /**
     * Builds the news-button title. The first source name is used verbatim, and each later one is
     * appended via the join-format string, with an empty first argument and the name as the
     * second. Example: sources A, B and C give A, then the join output for B, then for C. With
     * reader mode off the title is a single space, and an empty source list yields an empty title.
     */
    final void updateSwitches() {
        String switchText;

        List<FeedSource> channelList = this.feedManager.getSources();
        String otherTextSwitches = this.getString(R.string.reader_mode_sources_join_format);
        StringBuilder switchTextBuilder = new StringBuilder();
        int switchNum = 0;

        for (FeedSource currentChannel : channelList) {
            if (switchNum == 0) {
                switchTextBuilder.append(currentChannel.getName());
            } else {
                switchTextBuilder.append(String.format(Locale.getDefault(), otherTextSwitches, "", currentChannel.getName()));
            }

            ++switchNum;
        }

        switchText = this.readerModeSwitch.isChecked() ? switchTextBuilder.toString() : " ";

        this.newsButton.setTitle(switchText);
    }

    @Override
    public final Set<String> getSettingKeys() {
        return Collections.singleton("reader_mode");
    }

    @Override
    public final void onSettingChanged(String settingKey) {
        this.bindStatusButtonById(this.getView(), R.id.reader_mode_news_sources);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.clear_data) {
            this.getFragmentManager().popBackStackImmediate();
        }

    }

    @Override
    public final void onDestroyView() {
        // The listener is removed before super.onDestroyView, so later source changes cannot reach
        // updateSwitches once the views are torn down.
        ReaderModeSettingsFragment.this.feedManager.removeListener(ReaderModeSettingsFragment.this.listener);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SwitchButton contentHubSwitch = (SwitchButton) view.findViewById(R.id.switch_content_hub);
        // When the content-hub feature is off, the switch is hidden and gets no listener, so it
        // can never write the setting.
        if (!AppServices.getFeatures().isEnabled(Feature.CONTENT_HUB)) {
            contentHubSwitch.setVisibility(View.GONE);
        } else {
            contentHubSwitch.setVisibility(View.VISIBLE);
            contentHubSwitch.setChecked(AppServices.createLocationHelper().isEntertainmentChannelsEnabled());
            contentHubSwitch.listener = new OnSwitchChangedListener() {
                @Override
                public final void onSwitchChanged(SwitchButton button) {
                    // Stores an int, 1 when checked and 0 otherwise. The captured switch is read
                    // rather than the callback's argument.
                    AppServices.createLocationHelper().setInt("start_page_entertainment_channels", contentHubSwitch.isChecked() ? 1 : 0);
                }
            };
        }

        this.readerModeSwitch = (SwitchButton) view.findViewById(R.id.switch_reader_mode);
        this.readerModeSwitch.setChecked(AppServices.createLocationHelper().getReaderMode() == ReaderModeState.ON);
        this.readerModeSwitch.listener = new OnSwitchChangedListener() {
            @Override
            public final void onSwitchChanged(SwitchButton button) {
                SettingsManager settingsManager = AppServices.createLocationHelper();
                boolean isChecked = ReaderModeSettingsFragment.this.readerModeSwitch.isChecked();
                if (isChecked) {
                    settingsManager.setReaderMode(ReaderModeState.ON);
                } else {
                    settingsManager.setReaderMode(ReaderModeState.OFF);
                }

                ReaderModeSettingsFragment.this.newsButton.setEnabled(isChecked);
                ReaderModeSettingsFragment.this.updateSwitches();
            }
        };

        this.newsButton = (StatusButton) view.findViewById(R.id.news);
        this.newsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReaderModeSettingsFragment.postEvent(new NewsSettingsFragment());
            }
        });
        // The initial enabled state mirrors the switch, matching what the reader-mode listener
        // sets on each later toggle.
        this.newsButton.setEnabled(this.readerModeSwitch.isChecked());
        this.feedManager.addListener(this.listener);
        final View contentView = ReaderModeSettingsFragment.this.getView();
        if (contentView != null) {
            // Binds the news-sources status button, the same one onSettingChanged rebinds when
            // reader_mode changes.
            ReaderModeSettingsFragment.this.bindStatusButtonById(contentView, R.id.reader_mode_news_sources);
        }

        // Runs last, so the title reflects the switch state and the listener set up above.
        ReaderModeSettingsFragment.this.updateSwitches();
    }
}
