/*
 * Holds a bar's message and optional action, and builds the bar's view when InfoBarContainer asks
 * for it. Showing goes through the activity's startupManager. The view and shown fields are
 * written by the container as the bar is added and removed. Setup is chained: create, then
 * setAction, then show.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar with a message and one action button, shown at the bottom of the browser activity until
 * it is dismissed or its action is taken.
 */
public final class InfoBar {
    final BrowserActivity activity;
    final CharSequence message;
    /**
     * Resource ids in which 0 means not set, so the button or its icon is left out.
     */
    int actionText;
    int actionIcon;
    Runnable action;
    boolean shown;
    View view;

    private InfoBar(BrowserActivity activity, CharSequence message) {
        this.activity = activity;
        this.message = message;
    }

    static InfoBar create(BrowserActivity activity, CharSequence message) {
        return new InfoBar(activity, message);
    }

    final InfoBar setAction(int actionText, int actionIcon, Runnable action) {
        this.actionText = actionText;
        this.actionIcon = actionIcon;
        this.action = action;
        return this;
    }

    /**
     * @param replace whether the info bar on screen gives way to this one
     */
    final void show(boolean replace) {
        // Only passes the request on; the manager decides when the view is built.
        activity.startupManager.show(this, replace);
    }

    final View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(0xFF424242);
        TextView text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setText(message);
        // Zero width with weight 1 lets the message take all the space the button leaves.
        layout.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (actionText != 0) {
            Button button = new Button(context);
            button.setText(actionText);
            if (actionIcon != 0) {
                button.setCompoundDrawablesWithIntrinsicBounds(actionIcon, 0, 0, 0);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the action runs means a bar that the action shows becomes
                    // the current one instead of being removed by this click.
                    activity.startupManager.dismiss();
                    if (action != null) {
                        action.run();
                    }
                }
            });
            layout.addView(button);
        }
        return layout;
    }
}
