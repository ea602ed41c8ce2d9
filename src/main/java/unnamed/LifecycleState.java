/*
 * A process-wide singleton with a public mutable stage. Callers set the stage themselves, and
 * canCreate only reads it.
 */
package unnamed;

/**
 * The stage of the browser activity in this process; only one instance may be created at a time.
 */
public final class LifecycleState {
    private static final LifecycleState INSTANCE = new LifecycleState();

    public LifecycleStage stage = LifecycleStage.NONE;

    private LifecycleState() {
    }

    public static LifecycleState getInstance() {
        return INSTANCE;
    }

    /**
     * False while another instance is created and not yet destroyed.
     */
    public boolean canCreate() {
        // Both NONE and DESTROYED allow a new instance.
        return stage != LifecycleStage.CREATED;
    }
}
