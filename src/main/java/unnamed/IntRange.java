/*
 * Immutable pair of a low index and a high index; the constructor does not check their order.
 */
package unnamed;

class IntRange {
    public final int lowIndex;
    public final int highIndex;

    private IntRange(int lowIndex, int highIndex) {
        this.lowIndex = lowIndex;
        this.highIndex = highIndex;
    }

    IntRange(int lowIndex, int highIndex, byte marker) {
        this(lowIndex, highIndex);
    }
}
