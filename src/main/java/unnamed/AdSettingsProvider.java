/*
 * Subclasses decide how a registered callback is stored and called.
 */
package unnamed;

/**
 * Holds the ads settings and tells its callbacks each time a config is loaded.
 */
abstract class AdSettingsProvider {
    abstract void register(ConfigCallback callback);
}
