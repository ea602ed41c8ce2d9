/*
 * A consumer that ignores its argument and asks the integration to start the assistant, so any
 * callback slot can trigger a start.
 */
package unnamed;

import com.opera.android.amazon.AmazonAssistantIntegration;

public final class AmazonAssistantStartListener
        implements Consumer
{

    private final AmazonAssistantIntegration integration;

    public AmazonAssistantStartListener(AmazonAssistantIntegration integration)
    {
        this.integration = integration;
    }

    @Override
    public final void accept(Object param) {
        integration.requestStart();
    }
}
