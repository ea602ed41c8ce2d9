package unnamed;

/**
 * Holds two integer values as width and height.
 */
public final class BannerConfig {
    public final int width;
    public final int height;

    public BannerConfig(int i, int i1) {
        this.width = i;
        this.height = i1;
    }
}
