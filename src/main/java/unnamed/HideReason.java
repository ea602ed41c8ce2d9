/*
 * Single-valued enum, so the only reason it can give is CANCEL.
 */
package unnamed;

/**
 * Why the text input overlay is hidden; CANCEL drops the edit without submitting it.
 */
public enum HideReason {
    CANCEL
}
