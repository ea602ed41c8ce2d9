package unnamed;

public enum DeviceType implements EnumNumberHolder {
  /**
   * <code>UNKNOWN = 0;</code>
   */
  UNKNOWN(0),
  /**
   * <code>MOBILE = 1;</code>
   */
  MOBILE(1),
  /**
   * <code>TABLET = 2;</code>
   */
  TABLET(2),
  /**
   * <code>DESKTOP = 3;</code>
   */
  DESKTOP(3),
  /**
   * <code>GOOGLE_HOME = 4;</code>
   */
  GOOGLE_HOME(4),
  ;

  private final int number;

  DeviceType(int number) {
    this.number = number;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static DeviceType forNumber(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return MOBILE;
      case 2:
        return TABLET;
      case 3:
        return DESKTOP;
      case 4:
        return GOOGLE_HOME;
      default:
        return null;
    }
  }

  public static EnumLiteMap<DeviceType> internalGetValueMap() {
    return valueMap;
  }

  private static final EnumLiteMap<DeviceType> valueMap =
      new DeviceTypeMap();

  @Override
  public final int getNumber() {
    return number;
  }
}
