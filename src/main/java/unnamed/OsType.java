package unnamed;

public enum OsType implements EnumNumberHolder {
  /**
   * <code>OS_UNKNOWN = 0;</code>
   */
  OS_UNKNOWN(0),
  /**
   * <code>MAC = 1;</code>
   */
  MAC(1),
  /**
   * <code>WINDOWS = 2;</code>
   */
  WINDOWS(2),
  /**
   * <code>ANDROID = 3;</code>
   */
  ANDROID(3),
  /**
   * <code>LINUX = 4;</code>
   */
  LINUX(4),
  /**
   * <code>CHROME_OS = 5;</code>
   */
  CHROME_OS(5),
  /**
   * <code>IPAD = 6;</code>
   */
  IPAD(6),
  /**
   * <code>IPHONE = 7;</code>
   */
  IPHONE(7),
  /**
   * <code>IPOD = 8;</code>
   */
  IPOD(8),
  /**
   * <code>CHROMECAST = 9;</code>
   */
  CHROMECAST(9),
  ;

  private final int number;

  OsType(int number) {
    this.number = number;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static OsType forNumber(int value) {
    switch (value) {
      case 0:
        return OS_UNKNOWN;
      case 1:
        return MAC;
      case 2:
        return WINDOWS;
      case 3:
        return ANDROID;
      case 4:
        return LINUX;
      case 5:
        return CHROME_OS;
      case 6:
        return IPAD;
      case 7:
        return IPHONE;
      case 8:
        return IPOD;
      case 9:
        return CHROMECAST;
      default:
        return null;
    }
  }

  public static EnumLiteMap<OsType> internalGetValueMap() {
    return valueMap;
  }

  private static final EnumLiteMap<OsType> valueMap =
      new OsTypeMap();

  @Override
  public final int getNumber() {
    return number;
  }
}
