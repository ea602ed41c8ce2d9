/*
 * Registers for pushes on every start while the stored flag is true; the flag defaults to false.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A fragment without a view that keeps the push registration in step with the activity: it
 * registers for news pushes each time the activity starts, while they are on.
 */
public class NewsPushController extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the fragment survives configuration changes instead of being rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is read on every start, so turning pushes off stops later registrations but
        // does not undo earlier ones.
        if (ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getBoolean("news_push_enabled", false)) {
            // Uses the application context, so the registration holds no reference to the
            // activity.
            PushManager.getInstance().register(getContext().getApplicationContext());
        }
    }
}
