/*
 * Holds a flag: false from the no-argument constructor, true from the byte one.
 */
package unnamed;

public class OptionalFlag {
    public final boolean flag;

    public OptionalFlag() {
        flag = false;
    }

    public OptionalFlag(byte tag) {
        flag = true;
    }
}
