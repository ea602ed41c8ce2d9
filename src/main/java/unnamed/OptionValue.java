/*
 * Immutable wrapper around one int, set only by the constructor.
 */
package unnamed;

/**
 * A dialog state or option as the number stored in the stats preferences.
 */
public final class OptionValue {
    public final int value;

    public OptionValue(int value) {
        this.value = value;
    }
}
