/*
 * Subclasses supply create. get runs it at most once under the holder's lock and caches what it
 * returns. preload runs get on a pool thread.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * Creates its value on first use and keeps it; safe to use from several threads.
 */
public abstract class LazyHolder<T> {
    private T value;
    private boolean created;

    protected abstract T create();

    public final synchronized T get() {
        // The separate flag means a null result is cached as well. If create throws, the flag
        // stays false and the next get tries again.
        if (!created) {
            value = create();
            created = true;
        }
        return value;
    }

    public final T getValue() {
        return get();
    }

    /**
     * of and wrap both return their argument unchanged.
     */
    public static <T> LazyHolder<T> of(LazyHolder<T> holder) {
        return holder;
    }

    public static <T> LazyHolder<T> wrap(LazyHolder<T> holder) {
        return holder;
    }

    /** Creates the value on a background thread, so that a later get finds it ready. */
    public static void preload(final LazyHolder<?> holder) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                holder.get();
            }
        });
    }
}
