/*
 * Stops its PullSpinner in reaction to tab and page events. setTarget remembers a tab and the URL
 * it had at that moment. The spinner stops when loading finishes for that tab, or when a title
 * event for it carries a different URL. Show events and page-switch events for an active tab stop
 * any spinner that is not idle.
 */
package unnamed;

import com.opera.android.custom_views.PullSpinner;

/**
 * Object used to receive events from the bus and process them accordingly
 */
public final class SpinnerEventSubscriber {

    final PullSpinner spinner;
    private Tab target;
    private String targetId;

    private SpinnerEventSubscriber(PullSpinner spinner) {
        this.spinner = spinner;
    }

    public SpinnerEventSubscriber(PullSpinner spinner, byte ignored) {
        this(spinner);
    }

    private void resetIfTarget(Tab tab) {
        // Tabs are compared by identity, so only the very object passed to setTarget matches.
        if (tab == target) {
            spinner.stop();
        }
    }

    public final void setTarget(Tab tab) {
        if (tab == null) {
            target = null;
            targetId = null;
        } else {
            target = tab;
            targetId = tab.getUrl();
        }
    }

    @Subscribe
    public final void onLoadEvent(LoadingStateTask task) {
        if (!task.loading) {
            resetIfTarget(task.tab);
        }
    }

    @Subscribe
    public final void onTargetEvent(TitleTask task) {
        // A null targetId means no target, so title events are ignored.
        if (targetId != null && !targetId.equals(task.url)) {
            resetIfTarget(task.tab);
        }
    }

    @Subscribe
    public final void onStateEvent(ShowTask task) {
        if (PullSpinner.getState(spinner) != SpinnerState.IDLE) {
            spinner.stop();
        }
    }

    @Subscribe
    public final void onScrollEvent(PageSwitchTask task) {
        if (PullSpinner.getState(spinner) != SpinnerState.IDLE && task.tab.isActive()) {
            spinner.stop();
        }
    }
}
