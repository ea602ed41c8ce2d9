package unnamed;

/**
 * Holds two immutable int values.
 */
final class IntPair implements ValuePair {
    final int firstValue;

    final int secondValue;

    public IntPair(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

}
