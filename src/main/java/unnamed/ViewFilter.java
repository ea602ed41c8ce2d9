package unnamed;

import android.view.View;

/**
 * View filter that verifies some condition to a view.
 */
public interface ViewFilter {

    /**
     * Evaluate this condition
     * @param view to test condition on
     * @return true if view satisfies a condition, false otherwise
     */
    boolean accept(View view);

}
