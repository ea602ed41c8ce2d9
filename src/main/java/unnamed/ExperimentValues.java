/*
 * Immutable: one final int, set at construction.
 */
package unnamed;

/**
 * The experiment value handed to the ads location fix.
 */
public final class ExperimentValues {
    public final int value;

    public ExperimentValues(int value) {
        this.value = value;
    }
}
