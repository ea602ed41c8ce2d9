// Stand-in for Google Mobile Ads' internal ad loader delegate, under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

public interface zzsb {
}
