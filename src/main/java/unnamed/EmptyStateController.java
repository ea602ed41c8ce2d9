/*
 * Shows an empty-state view when the EmptyCondition reports empty and hides it otherwise. It
 * checks again when the adapter reports a full change, an insert or a removal. Callers register
 * dataObserver with the adapter themselves; observing is only a public flag here.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class EmptyStateController {

  final View emptyView;
  public final RecyclerView recyclerView;
  final EmptyCondition emptyCondition;
  public boolean observing;
  public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
    private void updateVisibility() {
      ThreadChecker.runOnUiThread(new Runnable() {
        @Override
        public final void run() {
          // GONE rather than INVISIBLE, so the empty view takes no layout space while data exists.
          emptyView.setVisibility(emptyCondition.isEmpty() ? View.VISIBLE : View.GONE);
        }
      });
    }

    // Only these three callbacks are overridden; ranged item changes and moves do not trigger a
    // new check.
    @Override
    public final void onChanged() {
      updateVisibility();
    }

    @Override
    public final void onItemRangeInserted(int start, int count) {
      updateVisibility();
    }

    @Override
    public final void onItemRangeRemoved(int start, int count) {
      updateVisibility();
    }
  };

  public EmptyStateController(RecyclerView recyclerView, View emptyView, EmptyCondition emptyCondition) {
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.emptyCondition = emptyCondition;
  }
}
