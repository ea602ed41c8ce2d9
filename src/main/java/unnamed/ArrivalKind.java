/*
 * Plain value type with no behaviour; its ordinals follow the declaration order.
 */
package unnamed;

/**
 * The onboarding screen the user arrived at.
 */
public enum ArrivalKind {
    TERMS, WELCOME, CONSENT, THEME, HOMEPAGE
}
