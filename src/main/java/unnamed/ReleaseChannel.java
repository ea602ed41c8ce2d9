/*
 * Lists the three release channels, from developer builds through beta to stable.
 */
package unnamed;

/**
 * The channel a build is released on.
 */
public enum ReleaseChannel {
    DEVELOPER,
    BETA,
    STABLE
}
