/*
 * Contract for a loader that reports results through an AdLoadCallback and exposes its loading
 * state and priority.
 */
package unnamed;

public interface AdLoader2 {
    void load(AdLoadCallback callback);

    boolean isLoading();

    int getPriority();
}
