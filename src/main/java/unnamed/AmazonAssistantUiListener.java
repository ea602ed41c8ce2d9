/*
 * A consumer that ignores its argument and starts the assistant through the UI bridge's
 * integration, the same action AmazonAssistantStartListener takes directly.
 */
package unnamed;

import com.opera.android.amazon.AmazonAssistantIntegration;

public final class AmazonAssistantUiListener
        implements Consumer
{

    private final AmazonAssistantIntegration.AmazonAssistantUiBridge uiBridge;

    public AmazonAssistantUiListener(AmazonAssistantIntegration.AmazonAssistantUiBridge uiBridge)
    {
        this.uiBridge = uiBridge;
    }

    @Override
    public final void accept(Object param) {
        uiBridge.integration.requestStart();
    }
}
