package unnamed;

import android.os.SystemClock;

/**
 * LiveData that records when each value was set, using elapsedRealtime so the time is unaffected
 * by clock changes.
 */
public final class TimestampedLiveData<T> extends al<T> {

  long timestamp;

  @Override public final void a(T value) {
    timestamp = SystemClock.elapsedRealtime();
    super.a(value);
  }

  @Override public final void b(T value) {
    timestamp = SystemClock.elapsedRealtime();
    super.b(value);
  }
}
