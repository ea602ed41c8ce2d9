package unnamed;

/**
 * Gives access to the assistant prompt sheet and to session listeners.
 */
public interface AmazonAssistantPresenter
{
    /**
     * Adds session listener
     *
     * @param listener Session listener
     */
    void addListener(AmazonAssistantSessionListener listener);

    void removeListener(AmazonAssistantSessionListener listener);

    /**
     * Tells if the assistant is available
     *
     * @return true if is available
     */
    boolean isAvailable();

    /**
     * Adds prompt callback
     *
     * @param promptConsumer Prompt callback
     */
    void addPromptCallback(Consumer<AmazonAssistantChoice> promptConsumer);
}
