/*
 * Declares one callback that receives whether the install succeeded.
 */
package unnamed;

/**
 * Told whether the native library was installed.
 */
public interface InstallCallback {
    void onComplete(boolean success);
}
