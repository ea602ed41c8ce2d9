/*
 * Decides on each non-private tab switch whether to offer the assistant. The prompt is shown when
 * the user has not accepted and is not already being prompted, the launcher count has reached
 * five, and the active tab is a normal page with the sheet manager available. When the user has
 * already accepted or the prompt is showing, the integration's pending task is cancelled instead.
 */
package unnamed;

import com.opera.android.amazon.AmazonAssistantIntegration;

public final class AmazonAssistantTrigger {
    final AmazonAssistantIntegration integration;

    private AmazonAssistantTrigger(AmazonAssistantIntegration integration) {
        this.integration = integration;
    }

    public AmazonAssistantTrigger(AmazonAssistantIntegration integration, byte b) {
        this(integration);
    }

    @Subscribe
    public final void handleEvent(PageSwitchTask event) {
        if (event.tab.getMode() != BrowsingMode.Private) {
            AmazonAssistantIntegration integration = this.integration;
            if (!integration.availability.isAccepted() && !integration.availability.isShowing()) {
                // The threshold is inclusive: a count of 5 qualifies, 4 does not.
                if (integration.launcher.getCount() >= 5) {
                    Tab tab = integration.profile.getActiveTab();
                    if (tab != null && !tab.isInternalPage() && !tab.isErrorPage() && integration.sheetManager.isAvailable()) {
                        integration.availability.show();
                        // The order is show, cancel, then register the listener that later
                        // receives the user's answer.
                        integration.cancelTask();
                        integration.sheetManager.addPromptCallback(new AmazonAssistantPromptListener(integration));
                    }
                }
            } else {
                // Reached when the user already accepted or the prompt is showing.
                integration.cancelTask();
            }
        }
    }
}
