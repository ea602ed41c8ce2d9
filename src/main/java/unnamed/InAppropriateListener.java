/*
 * Declares one callback that receives the chosen feedback tags.
 */
package unnamed;

import java.util.List;

/**
 * Gets the tags chosen in the feedback sheet, or null when it was cancelled.
 */
public interface InAppropriateListener {
    void onSubmit(List<FeedbackTag> tags);
}
