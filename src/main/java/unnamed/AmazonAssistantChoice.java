/*
 * The three outcomes a user prompt can end with, as handed to prompt callbacks.
 */
package unnamed;

public enum AmazonAssistantChoice
{
    POSITIVE,
    NEGATIVE,
    CANCEL
}
