/*
 * Rebuilds a zzpl from a Parcel laid out as tagged fields. createFromParcel reads a header that
 * gives the end position, then reads one field header int at a time and dispatches on its id to
 * read an int, a boolean or a nested zzmu, skipping any id it does not know. Fields missing from
 * the parcel keep their defaults of 0, false or null. newArray supplies arrays typed as zzpl.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzmu;
import com.google.android.gms.internal.ads.zzpl;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int intField5 = 0;
        int end = ParcelReader.readHeader(parcel);
        zzmu parcelField6 = null;
        boolean flagField4 = false;
        int intField3 = 0;
        boolean flagField2 = false;
        int intField1 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int. For example, a header whose low
            // 16 bits are 5 stores its value in intField5, while an id of 7 goes to the default
            // branch and is skipped.
            switch (65535 & readInt) {
                case 1:
                    intField1 = ParcelReader.readIntField(parcel, readInt);
                    break;
                case 2:
                    flagField2 = ParcelReader.readBooleanField(parcel, readInt);
                    break;
                case 3:
                    intField3 = ParcelReader.readIntField(parcel, readInt);
                    break;
                case 4:
                    flagField4 = ParcelReader.readBooleanField(parcel, readInt);
                    break;
                case 5:
                    intField5 = ParcelReader.readIntField(parcel, readInt);
                    break;
                case 6:
                    parcelField6 = ParcelReader.readParcelableField(parcel, readInt, zzmu.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new zzpl(intField1, flagField2, intField3, flagField4, intField5, parcelField6);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzpl[size];
    }
}
