/*
 * Three pager callbacks: scroll progress as a fraction and in pixels, selection, and scroll state.
 */
package unnamed;

/**
 * Listens to the pages of a pager being scrolled and selected.
 */
public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
