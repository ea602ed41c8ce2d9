/*
 * Singleton reader returning minWidth from a SizeConfig; AdsManager hands it to its minimum-size
 * RequestFilter.
 */
package unnamed;

final class MinWidthReader implements WidthReader {

    final static WidthReader INSTANCE = new MinWidthReader();

    private MinWidthReader() {
    }

    @Override
    public final int read(SizeConfig settings) {
        return settings.minWidth;
    }
}
