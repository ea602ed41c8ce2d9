/*
 * One callback, given the submitted text as a String.
 */
package unnamed;

/**
 * Hears text being submitted from an input field.
 */
public interface TextSubmitListener {
    void onSubmit(String text);
}
