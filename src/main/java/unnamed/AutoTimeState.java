package unnamed;

public enum AutoTimeState implements EnumNumberHolder {
  /**
   * <code>UNKNOWN = 0;</code>
   */
  UNKNOWN(0),
  /**
   * <code>AUTO_TIME_OFF = 1;</code>
   */
  AUTO_TIME_OFF(1),
  /**
   * <code>AUTO_TIME_ON = 2;</code>
   */
  AUTO_TIME_ON(2),
  ;

  private final int number;

  AutoTimeState(int number) {
    this.number = number;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static AutoTimeState forNumber(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return AUTO_TIME_OFF;
      case 2:
        return AUTO_TIME_ON;
      default:
        return null;
    }
  }

  public static EnumLiteMap<AutoTimeState> internalGetValueMap() {
    return valueMap;
  }

  private static final EnumLiteMap<AutoTimeState> valueMap =
      new AutoTimeStateMap();

  @Override
  public final int getNumber() {
    return number;
  }
}
