/*
 * Type options; fromIndex returns LINES for any index out of range.
 */
package unnamed;

public enum GaugeType {
  LINES,
  BAR;

  public static GaugeType fromIndex(int i) {
    GaugeType[] gaugeTypes = values();
    if (i < 0 || i >= gaugeTypes.length) {
      return LINES;
    }
    return gaugeTypes[i];
  }
}
