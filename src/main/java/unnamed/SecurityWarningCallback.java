/*
 * Both answers take no arguments, so any context about the warning stays with the implementer.
 */
package unnamed;

/**
 * Answer to a certificate warning: go on to the site, or stay away.
 */
public interface SecurityWarningCallback {
    void proceed();

    void cancel();
}
