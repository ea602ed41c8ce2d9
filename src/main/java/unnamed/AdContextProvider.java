package unnamed;

import android.content.Context;

/**
 * The context and ad settings that ad loaders are made with.
 */
final class AdContextProvider {
    final Context context;
    final AdSettings settings;

    AdContextProvider(Context context, AdSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
