/*
 * Clears the shared news cache only when the result reports a day change; otherwise it does
 * nothing.
 */
package unnamed;

/**
 * After an update in the background, a new day's content clears the cached news.
 */
public final class UpdateCallback implements UpdateListener {
    @Override
    public void onResult(boolean dayChanged) {
        if (dayChanged) {
            NewsCache.getInstance().clear();
        }
    }
}
