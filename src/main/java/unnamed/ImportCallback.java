/*
 * Each default method forwards to the other, so whichever one an implementation overrides is what
 * both names run.
 */
package unnamed;

import android.content.Context;

/**
 * One import step, run with a context and the sink that takes what it reads; it returns a count
 * or status. Implementations override one of the two names.
 */
public interface ImportCallback<T extends ImportSink> {
    default int run(Context context, T sink) {
        return runImport(context, sink);
    }

    default int runImport(Context context, T sink) {
        return run(context, sink);
    }
}
