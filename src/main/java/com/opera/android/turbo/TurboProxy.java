/*
 * A thin wrapper that passes text commands to a native method; calls throw UnsatisfiedLinkError
 * unless the native library is loaded.
 */
package com.opera.android.turbo;

/**
 * The local Turbo proxy that sends web view traffic through the compression server; it lives in
 * the app's native library and takes text commands such as "SET_MAIN url page".
 */
public final class TurboProxy {
    public void sendCommand(String command) {
        nativeSendCommand(command);
    }

    private static native void nativeSendCommand(String command);
}
