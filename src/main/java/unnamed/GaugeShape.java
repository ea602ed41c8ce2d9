/*
 * Shape options; fromIndex returns TRIANGLE for any index out of range, negative indexes included.
 */
package unnamed;

public enum GaugeShape {
    TRIANGLE,
    TRAPEZOID;

    public static GaugeShape fromIndex(int i) {
        GaugeShape[] gaugeShapes = values();
        if (i < 0 || i >= gaugeShapes.length) {
            return TRIANGLE;
        }
        return gaugeShapes[i];
    }
}
