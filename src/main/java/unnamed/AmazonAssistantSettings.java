package unnamed;

/**
 * State of the user's decision about the assistant and of its prompt, plus a call that shows the
 * prompt.
 */
public interface AmazonAssistantSettings
{

    void setAccepted(boolean answer);

    boolean isAccepted();

    boolean isDismissed();

    boolean isShowing();

    void show();
}
