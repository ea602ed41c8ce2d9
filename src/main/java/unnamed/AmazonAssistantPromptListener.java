/*
 * Applies the user's answer to the assistant prompt. A positive answer records acceptance, stores
 * a true flag through the location helper and shows the dialog; a negative or cancelled answer
 * records refusal.
 */
package unnamed;

import com.opera.android.amazon.AmazonAssistantIntegration;

final class AmazonAssistantPromptListener
        implements Consumer<AmazonAssistantChoice>
{

    private final AmazonAssistantIntegration integration;

    AmazonAssistantPromptListener(AmazonAssistantIntegration integration)
    {
        this.integration = integration;
    }

    @Override
    public final void accept(AmazonAssistantChoice param) {
        AmazonAssistantIntegration integration = this.integration;
        AmazonAssistantChoice answer = param;
        switch (answer) {
            case POSITIVE: {
                integration.availability.setAccepted(true);
                AppServices.createLocationHelper().put("amazon_assistant", true);
                integration.showDialog();
                break;
            }
            case NEGATIVE:
            // Cancelling is treated the same as declining, so it also clears acceptance.
            case CANCEL: {
                integration.availability.setAccepted(false);
                break;
            }
        }
    }
}
