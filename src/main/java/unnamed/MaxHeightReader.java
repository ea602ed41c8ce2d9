/*
 * Singleton reader returning maxHeight from a SizeConfig; AdsManager hands it to its maximum-size
 * RequestFilter.
 */
package unnamed;

final class MaxHeightReader implements HeightReader {

    static final HeightReader INSTANCE = new MaxHeightReader();

    private MaxHeightReader() {
    }

    @Override
    public final int read(SizeConfig settings) {
        return settings.maxHeight;
    }
}
