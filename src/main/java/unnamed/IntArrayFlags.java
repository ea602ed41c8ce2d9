/*
 * Wraps an int array; isFlagSet is true when element 3 is nonzero.
 */
package unnamed;

public final class IntArrayFlags {
	public final int[] values;

	public IntArrayFlags(int[] values) {
		super();
		this.values = values;
	}

	public final boolean isFlagSet() {
		return this.values[3] != 0;
	}
}
