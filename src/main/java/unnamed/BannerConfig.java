/*
 * Holds two immutable int values, named width and height.
 */
package unnamed;

public final class BannerConfig {
    public final int width;
    public final int height;

    public BannerConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
