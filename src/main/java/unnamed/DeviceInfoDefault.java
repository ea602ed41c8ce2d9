package unnamed;

/**
 * Device info below API level 21.
 */
final class DeviceInfoDefault extends DeviceInfo {
}
