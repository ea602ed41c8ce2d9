/*
 * An immutable boolean holder with two shared instances, YES and NO.
 */
package unnamed;

public class Flag {
    public static final Flag YES = new Flag(true);
    public static final Flag NO = new Flag(false);

    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
