// Stand-in for Google Mobile Ads' internal native ad object, under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

public interface zzoa {
}
