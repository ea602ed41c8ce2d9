package unnamed;

public final class FetchConfig {
    public int height;
    public int width;

    /**
     * Arguments are width then height, the reverse of the field order.
     */
    public FetchConfig(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
