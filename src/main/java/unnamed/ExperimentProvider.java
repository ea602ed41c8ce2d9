/*
 * One shared instance whose get always returns the same ExperimentValues built with 0.
 */
package unnamed;

/**
 * Holds the current experiment values; until others are set they are the defaults, value 0.
 */
public final class ExperimentProvider {
    private static final ExperimentProvider instance = new ExperimentProvider();
    /**
     * Final, so get returns this one object for the life of the process.
     */
    private final Object values = new ExperimentValues(0);

    public static ExperimentProvider getInstance() {
        return instance;
    }

    public Object get() {
        return values;
    }
}
