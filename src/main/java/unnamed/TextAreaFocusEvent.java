/*
 * Carries the id of the focused form field and its type, both as plain ints.
 */
package unnamed;

/**
 * Posted when a form field gets focus; fieldType 0 is not a text area.
 */
public class TextAreaFocusEvent {
    public final int fieldId;
    public final int fieldType;

    public TextAreaFocusEvent(int fieldId, int fieldType) {
        this.fieldId = fieldId;
        this.fieldType = fieldType;
    }
}
