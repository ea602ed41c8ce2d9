// Stand-in for the Mintegral SDK's media view display modes (MTGMediaView.a), under the name its callers use.
package com.mintegral.msdk.nativex.view;

public enum MTGMediaView$a {
    BIG_IMAGE,
    VIDEO,
    GIF
}
