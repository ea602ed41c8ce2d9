/*
 * Implemented by views that PrivateModeHelper updates instead of descending into.
 */
package unnamed;

/**
 * A view that looks different in private browsing.
 */
public interface PrivateModeAware {
    void setPrivate(boolean isPrivate);
}
