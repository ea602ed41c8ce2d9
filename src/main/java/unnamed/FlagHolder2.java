/*
 * Holds one boolean flag that is set once, at construction.
 */
package unnamed;

public class FlagHolder2 {
	public final boolean enabled;

	public FlagHolder2(boolean enabled) {
		super();
		this.enabled = enabled;
	}
}
