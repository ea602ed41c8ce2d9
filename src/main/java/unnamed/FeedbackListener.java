/*
 * Callback that FeedbackGroup invokes after each count or amount change.
 */
package unnamed;

public interface FeedbackListener {
    void onFeedbackChanged();
}
