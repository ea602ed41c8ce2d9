package unnamed;

/**
 * Pairs a tab with an index; the byte constructor argument is ignored.
 */
public class TabRef {
    public final int index;
    public final Tab tab;

    private TabRef(Tab tab, int index) {
        this.tab = tab;
        this.index = index;
    }

    public TabRef(Tab tab, int index, byte b) {
        this(tab, index);
    }
}
