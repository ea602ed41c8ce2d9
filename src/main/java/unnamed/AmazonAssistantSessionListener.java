package unnamed;

/**
 * Notified when the assistant session stops or restarts showing content.
 */
public interface AmazonAssistantSessionListener
{
    /**
     * Callback for pausing assistant session
     */
    void onPause();

    /**
     * Callback for resuming assistant session
     */
    void onResume();
}
