/*
 * Decides whether a given string is accepted.
 */
package unnamed;

public interface TextValidator {
    boolean validate(String s);
}
