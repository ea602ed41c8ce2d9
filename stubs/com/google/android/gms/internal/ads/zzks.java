// Stand-in for Google Mobile Ads' internal ad request parcel, under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

public final class zzks {
}
