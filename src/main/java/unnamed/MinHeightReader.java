/*
 * Singleton reader returning minHeight from a SizeConfig; AdsManager hands it to its minimum-size
 * RequestFilter.
 */
package unnamed;

final class MinHeightReader implements HeightReader {

    static final HeightReader INSTANCE = new MinHeightReader();

    private MinHeightReader() {
    }

    @Override
    public final int read(SizeConfig settings) {
        return settings.minHeight;
    }
}
