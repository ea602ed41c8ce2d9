/*
 * Sensor listener that turns each gravity reading into an angle and posts one of two runnables on
 * handler `J` with a 200 ms delay. `MTGMediaView$e$1` is posted for angles near 90 or 270 degrees.
 * `MTGMediaView$e$2` is posted for angles near 0 or 180 degrees, or when there is no angle. Each
 * post is also gated by comparing the owner's `u()` with the screen width from `k.k`, and the `j`
 * guards in the runnables stop repeated posts from acting twice.
 */
package com.mintegral.msdk.nativex.view;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.mintegral.msdk.base.utils.k;

import unnamed.ErrorReporter;

final class MTGMediaView$e implements SensorEventListener {
    final MTGMediaView a;

    MTGMediaView$e(MTGMediaView mTGMediaView, byte b) {
        this(mTGMediaView);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    private MTGMediaView$e(MTGMediaView mTGMediaView) {
        this.a = mTGMediaView;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        int i = -1;
        try {
            float f = -sensorEvent.values[0];
            float f2 = -sensorEvent.values[1];
            float f3 = -sensorEvent.values[2];
            // Rotation angle in degrees from the gravity vector; stays -1 when the device lies nearly flat
            if ((f * f + f2 * f2) * 4.0f >= f3 * f3) {
                // `atan2` returns radians, and 57.29578 converts them to degrees. Example: f = 0
                // and f2 = -9.8 give 90 degrees, so round = 0. f = 9.8 and f2 = 0 give 0 degrees,
                // so round = 90.
                int round = 90 - Math.round(((float) Math.atan2((double) (-f2), (double) f)) * 57.29578f);
                // The two loops bring the value into 0 to 359; for example, 90 - 180 = -90 becomes
                // 270.
                while (round >= 360) {
                    round -= 360;
                }
                while (round < 0) {
                    round += 360;
                }
                i = round;
            }
            float viewWidth = this.a.u();
            int screenWidth = k.k(this.a.getContext());
            // Angles of exactly 135, 225 and 315 match neither branch, so nothing is posted. An
            // angle of 45 falls in the second branch.
            if ((i > 45 && i < 135) || (i > 225 && i < 315)) {
                // Posted only when `u()` is not smaller than the screen width. The other branch
                // instead requires `u()` to be no larger.
                if (!(viewWidth < screenWidth)) {
                    this.a.J.postDelayed(new MTGMediaView$e$1(this), 200L);
                }
            } else if (((i > 135 && i < 225) || (i > 315 && i < 360) || (i >= 0 && i <= 45) || i == -1) && !(viewWidth > screenWidth)) {
                this.a.J.postDelayed(new MTGMediaView$e$2(this), 200L);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
