/*
 * Lookup delegates entirely to OsType.forNumber, so unknown numbers get whatever it returns.
 */
package unnamed;

/**
 * Finds the {@link OsType} of a wire number.
 */
final class OsTypeMap implements EnumLiteMap<OsType> {
    public OsType findValueByNumber(int number) {
        return OsType.forNumber(number);
    }
}
