/*
 * ValuePair of two Integers that also keeps both values as primitive int fields, so readers can
 * use them without unboxing.
 */
package unnamed;

final class IntPair extends ValuePair<Integer, Integer> {
    final int firstValue;

    final int secondValue;

    public IntPair(int firstValue, int secondValue) {
        super(firstValue, secondValue);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

}
