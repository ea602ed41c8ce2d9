/*
 * Three public mutable floats, written together through set; only the package can construct it.
 */
package unnamed;

/**
 * Three color components that ColorEvaluator interpolates one by one.
 */
public final class ColorValue {
    public float first;
    public float second;
    public float third;

    private ColorValue() {
    }

    /**
     * The byte argument is ignored; this constructor only opens the private one to the package.
     */
    ColorValue(byte marker) {
        this();
    }

    public final void set(float first, float second, float third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
