/*
 * Shared AdHandle that drops every listener passed to it and always reports itself enabled.
 */
package unnamed;

final class NoOpAdHandle implements AdHandle {
    static final AdHandle INSTANCE;

    static {
        INSTANCE = new NoOpAdHandle();
    }

    private NoOpAdHandle() {
    }

    @Override
    public final void addListener(final VisibilityListener visibilityListener) {
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
