/*
 * A MutableLiveData that records elapsedRealtime at every setValue or postValue, so callers can
 * tell how long the current value has held.
 */
package unnamed;

import android.arch.lifecycle.MutableLiveData;
import android.os.SystemClock;

public final class TimestampedLiveData<T> extends MutableLiveData<T> {

  long timestamp;

  @Override public final void postValue(T value) {
    timestamp = SystemClock.elapsedRealtime();
    super.postValue(value);
  }

  @Override public final void setValue(T value) {
    timestamp = SystemClock.elapsedRealtime();
    super.setValue(value);
  }
}
