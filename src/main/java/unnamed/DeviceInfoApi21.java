package unnamed;

/**
 * Device info on API level 21 and above.
 */
final class DeviceInfoApi21 extends DeviceInfo {
}
