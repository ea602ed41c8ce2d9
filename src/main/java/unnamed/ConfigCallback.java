/*
 * Receives each loaded config snapshot; ConfigBinding implements it to keep the latest.
 */
package unnamed;

/**
 * Told each time an ads config has been loaded.
 */
interface ConfigCallback {
    void onConfigLoaded(ConfigSnapshot config);
}
