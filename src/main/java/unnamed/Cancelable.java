package unnamed;

import android.content.Context;

/**
 * Work that is started with a context and may be cancelled before it ends.
 */
public interface Cancelable {
    void start(Context context);

    void cancel();
}
