/*
 * An immutable wrapper for a value of any type, set once in the constructor.
 */
package unnamed;

/**
 * The new value of a changed setting.
 */
final class SettingValue {
    final Object value;

    SettingValue(Object value) {
        this.value = value;
    }
}
