/*
 * OSP is the only kind, and PingBase stores its kind as this type.
 */
package unnamed;

/**
 * The kinds of statistics pings.
 */
public enum PingType {
    OSP
}
