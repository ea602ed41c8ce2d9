/*
 * Sends every click to handleClick; onClick is final, so subclasses cannot bypass that single
 * entry point.
 */
package unnamed;

import android.view.View;

/**
 * A click listener whose subclasses handle the click in {@link #handleClick}.
 */
public abstract class ClickListener implements View.OnClickListener {
    public abstract void handleClick(View view);

    @Override
    public final void onClick(View view) {
        handleClick(view);
    }
}
