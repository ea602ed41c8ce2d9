package unnamed;

/**
 * Device info on API level 24 and above.
 */
final class DeviceInfoApi24 extends DeviceInfo {
}
