/*
 * Carries a fixed retry count as its only data.
 */
package unnamed;

public class InstallRetryEvent {
    public final int retryCount;

    public InstallRetryEvent(int retryCount) {
        this.retryCount = retryCount;
    }
}
