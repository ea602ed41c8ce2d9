/*
 * Bus subscriber that makes the OspManager recheck its usage-statistics state when the
 * ga_usage_statistics preference changes; other keys are ignored.
 */
package unnamed;

final class UsageStatsListener {
    final OspManager owner;

    private UsageStatsListener(OspManager owner) {
        this.owner = owner;
    }

    UsageStatsListener(OspManager owner, byte marker) {
        this(owner);
    }

    @Subscribe
    public final void onSettingChanged(PreferenceEvent event) {
        if (event.key.equals("ga_usage_statistics")) {
            owner.updateUsageState();
        }
    }
}
