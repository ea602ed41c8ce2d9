/*
 * Wraps one boolean flag that is fixed at construction.
 */
package unnamed;

class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
