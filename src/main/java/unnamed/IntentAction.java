/*
 * Starts the held intent from the application context, adding the new-task flag when asked,
 * without altering the held intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * An intent to start, posted for the activity in front or carried in with a launch; newTask
 * starts it as a task of its own.
 */
public class IntentAction {
    public final Intent intent;
    public final boolean newTask;

    public IntentAction(Intent intent, boolean newTask) {
        this.intent = intent;
        this.newTask = newTask;
    }

    public void execute() {
        Context context = ServiceLocator.getAppContext();
        // A copy receives the flag, so the stored intent stays unchanged and can be executed
        // again.
        Intent start = new Intent(intent);
        if (newTask) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(start);
    }
}
