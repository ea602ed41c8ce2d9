/*
 * Base for the loaders that keeps the context and the request options. isLoading always returns
 * true, and the default priority is 1, which InterstitialAdLoader raises to 2.
 */
package unnamed;

import android.content.Context;

abstract class BaseAdLoader implements AdLoader2 {

    final LoadOptions request;

    protected final Context context;

    BaseAdLoader(Context context, LoadOptions request) {
        this.request = request;
        this.context = context;
    }

    @Override
    public final boolean isLoading() {
        return true;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
