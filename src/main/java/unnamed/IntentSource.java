/*
 * Lists the known intent sources; there is a single value.
 */
package unnamed;

/**
 * Where an intent that started the browser was built.
 */
public enum IntentSource {
    FACEBOOK
}
