package com.opera.android.tabui;

public class MultiRendererGLSurfaceView {
}
