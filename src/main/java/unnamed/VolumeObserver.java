/*
 * Forwards system setting changes to the volume controller's listener with the current music
 * volume, holding the controller weakly and doing nothing once it is gone or has no listener.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import java.lang.ref.WeakReference;

final class VolumeObserver extends ContentObserver {
    private WeakReference<VolumeController> volumeRef;

    public VolumeObserver(Handler handler, VolumeController volume) {
        super(handler);
        volumeRef = new WeakReference<>(volume);
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        VolumeController volume = volumeRef.get();
        if (volume != null && volume.listener != null) {
			volume.listener.onVolumeChanged(volume.getVolume());
		}
    }
}
