/*
 * Lookup adapter that passes a wire number to DeviceType.forNumber and returns whatever that
 * gives.
 */
package unnamed;

/**
 * Finds the {@link DeviceType} of a wire number.
 */
final class DeviceTypeMap implements EnumLiteMap<DeviceType> {
    public DeviceType findValueByNumber(int number) {
        return DeviceType.forNumber(number);
    }
}
