/*
 * Declares the stats profile's states; INITIAL is the only value.
 */
package unnamed;

/**
 * The status of the stats profile; a profile with none yet starts as initial.
 */
public enum ProfileStatus {
    INITIAL
}
