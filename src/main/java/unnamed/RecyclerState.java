package unnamed;

/**
 * The state of one layout pass of a recycler list: how many items the adapter holds and whether
 * the pass is the pre-layout of an animated change.
 */
public class RecyclerState {
    public boolean inPreLayout;
    public int itemCount;

    public final int getItemCount() {
        return itemCount;
    }
}
