/*
 * Single-method callback that signals completion with no result.
 */
package unnamed;

public interface DoneCallback
{
    void onDone();
}
