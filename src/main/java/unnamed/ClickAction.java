/*
 * BROWSER is the only destination an ad click can have.
 */
package unnamed;

/**
 * Where a click on an ad takes the user.
 */
public enum ClickAction {
    BROWSER
}
