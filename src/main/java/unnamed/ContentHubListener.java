/*
 * Feed-source listener that makes the reader-mode settings fragment rebuild its news-button title
 * whenever the feed manager's sources change. The fragment adds it in onViewCreated and removes it
 * in onDestroyView.
 */
package unnamed;

final class ContentHubListener implements FeedSourcesListener {
    final ReaderModeSettingsFragment fragment;

    private ContentHubListener(ReaderModeSettingsFragment readerModeSettingsFragment) {
        this.fragment = readerModeSettingsFragment;
    }

    ContentHubListener(ReaderModeSettingsFragment readerModeSettingsFragment, byte settingsDefaulterOrListener) {
        this(readerModeSettingsFragment);
    }

    @Override
    public final void onSourcesChanged() {
        this.fragment.updateSwitches();
    }
}
