/*
 * Stores the assistant consent state as three booleans in a dedicated SharedPreferences file, each
 * false when unset.
 */
package unnamed;

import android.content.SharedPreferences;

public final class AmazonAssistantPrefs implements AmazonAssistantSettings {
    private final SharedPreferences prefs;

    public AmazonAssistantPrefs() {
        this.prefs = ServiceLocator.getSharedPreferences(PrefFiles.AMAZON_ASSISTANT);
    }

    @Override
    public final void setAccepted(boolean accepted) {
        // Records both that a choice was made and which one, in a single edit that is applied
        // asynchronously.
        this.prefs.edit().putBoolean("enabled_set", true).putBoolean("enabled", accepted).apply();
    }

    @Override
    public final void show() {
        this.prefs.edit().putBoolean("enable_dialog_shown", true).apply();
    }

    @Override
    public final boolean isAccepted() {
        // Reports whether any choice has been recorded, not which one.
        return this.prefs.getBoolean("enabled_set", false);
    }

    @Override
    public final boolean isShowing() {
        // Reports the recorded choice itself, false if none.
        return this.prefs.getBoolean("enabled", false);
    }

    @Override
    public final boolean isDismissed() {
        return this.prefs.getBoolean("enable_dialog_shown", false);
    }
}
