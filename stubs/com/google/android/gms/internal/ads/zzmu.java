// Stand-in for Google Mobile Ads' internal video options parcel, under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzmu implements Parcelable {
    public static final Parcelable.Creator<zzmu> CREATOR = new Parcelable.Creator<zzmu>() {
        @Override
        public zzmu createFromParcel(Parcel parcel) {
            return new zzmu(parcel.readInt() != 0);
        }

        @Override
        public zzmu[] newArray(int size) {
            return new zzmu[size];
        }
    };

    public final boolean startMuted;

    public zzmu(boolean startMuted) {
        this.startMuted = startMuted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only startMuted is written, as one plain int, not in the SDK's safe-parcel layout.
        parcel.writeInt(startMuted ? 1 : 0);
    }
}
