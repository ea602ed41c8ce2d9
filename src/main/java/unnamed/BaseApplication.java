package unnamed;

import android.app.Application;

/**
 * Base of the app's application class.
 */
public abstract class BaseApplication extends Application {
}
