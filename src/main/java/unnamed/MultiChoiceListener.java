/*
 * Gets true with the checked positions, or false with null positions.
 */
package unnamed;

public interface MultiChoiceListener
{
    void onResult(final boolean confirmed, final int[] positions);
}
