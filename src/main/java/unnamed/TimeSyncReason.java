package unnamed;

public enum TimeSyncReason implements EnumNumberHolder {
  /**
   * <code>NONE = 0;</code>
   */
  NONE(0),
  /**
   * <code>WALL_CLOCK_SET = 1;</code>
   */
  WALL_CLOCK_SET(1),
  /**
   * <code>DEVICE_BOOT = 2;</code>
   */
  DEVICE_BOOT(2),
  ;

  private final int number;

  TimeSyncReason(int number) {
    this.number = number;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static TimeSyncReason forNumber(int value) {
    switch (value) {
      case 0:
        return NONE;
      case 1:
        return WALL_CLOCK_SET;
      case 2:
        return DEVICE_BOOT;
      default:
        return null;
    }
  }

  public static EnumLiteMap<TimeSyncReason> internalGetValueMap() {
    return valueMap;
  }

  private static final EnumLiteMap<TimeSyncReason> valueMap =
      new TimeSyncReasonMap();

  @Override
  public final int getNumber() {
    return number;
  }
}
