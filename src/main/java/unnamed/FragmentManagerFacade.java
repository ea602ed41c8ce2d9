package unnamed;

import android.support.v4.app.Fragment;

/**
 * Thin wrapper over the host's fragment manager.
 */
public final class FragmentManagerFacade {

  final mh<?> host;

  FragmentManagerFacade(mh<?> host) {
    this.host = host;
  }

  public final Fragment findFragment(String tag) {
    return host.e.b(tag);
  }

  public final void executePendingTransactions() {
    host.e.p();
  }

  public final boolean isStateSaved() {
    return host.e.l();
  }
}
