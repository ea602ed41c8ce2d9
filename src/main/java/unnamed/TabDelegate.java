/*
 * Services the hosting activity gives tabs: its lifecycle and package name, handing videos,
 * intents and OBML downloads elsewhere, launches that wait for consent, the blacklisted-URL sheet,
 * reader-mode dialogs and browsing-mode switches. onTabUpdated reports a changed tab back to the
 * host.
 */
package unnamed;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.net.Uri;

/**
 * What tabs and intent handlers ask of the activity that hosts them.
 */
public interface TabDelegate {
    Lifecycle getLifecycle();

    /**
     * Plays a video in the app's own player; false leaves it to other apps.
     */
    boolean handleVideo(Uri uri, String mimeType);

    boolean handleExternalIntent(Intent intent, boolean newTask);

    /**
     * Forwards unchanged to handleExternalIntent, so an implementation that does not override this
     * treats both kinds of intent alike.
     */
    default boolean handleIntent(Intent intent, boolean newTask) {
        return handleExternalIntent(intent, newTask);
    }

    String getPackageName();

    /**
     * Runs a launch that needs the user's consent once the user gives it.
     */
    void runWhenReady(String url, Tab tab, Runnable launcher);

    boolean startObmlDownload(Uri uri, String mimeType);

    void showBlacklistedUrlSheet(String url, Tab tab, Runnable onProceed);

    boolean showDefaultReaderModeDialog(DefaultReaderModeListener request, Tab originTab);

    boolean showSwitchToReaderModeDialog(SwitchToReaderModeListener request, Tab originTab);

    boolean canShowReaderModeDialog();

    void enterBrowsingMode(String mode);

    void restoreBrowsingMode();

    void onTabUpdated(Tab tab);
}
