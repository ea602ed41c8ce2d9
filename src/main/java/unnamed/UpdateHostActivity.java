package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * The app's fragment activities, which host its sheets, dialogs and ad screens.
 */
public abstract class UpdateHostActivity extends FragmentActivity {
}
