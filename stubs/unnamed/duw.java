// Stand-in for Play Core's Task, under the shrunk name its callers use: already complete, it reports to listeners on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class duw {
  private final Object result;

  duw(Object result) {
    this.result = result;
  }

  /** Whether the task succeeded. */
  public boolean a() {
    // A null result counts as failure here, whereas a Play Core task succeeds on any result
    // without an exception.
    return result != null;
  }

  public Object b() {
    return result;
  }

  /** Adds a completion listener, which runs on the main thread. */
  public duw a(final duu listener) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        listener.a(duw.this);
      }
    });
    return this;
  }
}
