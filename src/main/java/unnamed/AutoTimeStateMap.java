/*
 * Lookup adapter that hands the number straight to AutoTimeState.forNumber, so unknown numbers get
 * whatever that returns.
 */
package unnamed;

/**
 * Finds an {@link AutoTimeState} by its wire number.
 */
final class AutoTimeStateMap implements EnumLiteMap<AutoTimeState> {
    @Override
    public final AutoTimeState findValueByNumber(int number) {
        return AutoTimeState.forNumber(number);
    }
}
