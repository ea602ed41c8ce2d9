/*
 * Declares the single conversion used to store the value as an int.
 */
package unnamed;

/**
 * A value that is stored as an int.
 */
public interface IntConvertible {
    int toInt();
}
