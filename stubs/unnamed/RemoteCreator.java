// Stand-in for the Play Services remote creator (not rebuilt): the remote implementations live in
// the Google Play services app, which is not present, so they can never be loaded.
package unnamed;

import android.content.Context;
import android.os.IBinder;

/**
 * Loads the implementation of a creator, named by its class, from the Google Play services app.
 */
public abstract class RemoteCreator {
    private final String className;

    protected RemoteCreator(String className) {
        this.className = className;
    }

    protected abstract Object getRemoteCreator(IBinder binder);

    protected final Object getRemoteCreatorInstance(Context context) throws RemoteCreatorException {
        // This always throws and never calls getRemoteCreator, whereas Play Services loads the
        // class from its package and passes the binder there.
        throw new RemoteCreatorException("Could not load creator " + this.className
                + ": Google Play services are not available");
    }
}
