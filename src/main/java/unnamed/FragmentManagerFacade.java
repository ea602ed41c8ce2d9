/*
 * Forwards fragment lookups, pending-transaction flushes and saved-state queries to the support
 * FragmentManager of the host's activity, resolving it again on each call.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentHostCallback;

public final class FragmentManagerFacade {

  final FragmentHostCallback<?> host;

  FragmentManagerFacade(FragmentHostCallback<?> host) {
    this.host = host;
  }

  public final Fragment findFragment(String tag) {
    // The cast throws ClassCastException if the host is not a FragmentActivity.
    return ((FragmentActivity) host.onGetHost()).getSupportFragmentManager().findFragmentByTag(tag);
  }

  public final void executePendingTransactions() {
    ((FragmentActivity) host.onGetHost()).getSupportFragmentManager().executePendingTransactions();
  }

  public final boolean isStateSaved() {
    return ((FragmentActivity) host.onGetHost()).getSupportFragmentManager().isStateSaved();
  }
}
