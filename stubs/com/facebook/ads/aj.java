// Stand-in for Facebook Audience Network's fullscreen ad listener, under the shrunk name its callers use.
package com.facebook.ads;

public interface aj {
}
