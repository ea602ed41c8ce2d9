/*
 * Decides whether a provider may be used: its audience rule must match the flagged argument and
 * the device SDK must reach its minimum, and only then is its feature flag read; a flag name with
 * no registered toggle throws IllegalStateException.
 */
package unnamed;

import android.os.Build;

public final class FlagProviderEnabledCheck implements ProviderEnabledCheck
{
    @Override
    public final boolean isProviderEnabled(final AdProvider2 adProvider2, final boolean flagged) {
        // Example: GOOGLE_TAG with flagged true gives false without reading any flag, since its
        // rule is ONLY_UNFLAGGED.
        return ((adProvider2.audience != ProviderCondition.ONLY_FLAGGED || flagged) && (adProvider2.audience != ProviderCondition.ONLY_UNFLAGGED || !flagged) && Build.VERSION.SDK_INT >= adProvider2.minSdk) ? this.isEnabled(adProvider2.flagName) : false;
    }

    private boolean isEnabled(final String flagName) {
        final FeatureToggle toggle = FeatureFlags.find(flagName);
        if (toggle == null) {
            throw new IllegalStateException("No flag: " + flagName);
        }
        return toggle.isEnabled();
    }
}
