/*
 * Singleton reader returning maxWidth from a SizeConfig; AdsManager hands it to its maximum-size
 * RequestFilter.
 */
package unnamed;

final class MaxWidthReader implements WidthReader {

    static final WidthReader INSTANCE = new MaxWidthReader();

    private MaxWidthReader() {
    }

    @Override
    public final int read(SizeConfig settings) {
        return settings.maxWidth;
    }
}
