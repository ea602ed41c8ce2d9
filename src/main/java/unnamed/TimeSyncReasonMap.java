/*
 * Hands the number to TimeSyncReason.forNumber and returns its result as it is.
 */
package unnamed;

/**
 * Finds the {@link TimeSyncReason} of a wire number.
 */
final class TimeSyncReasonMap implements EnumLiteMap<TimeSyncReason> {
    public TimeSyncReason findValueByNumber(int number) {
        return TimeSyncReason.forNumber(number);
    }
}
