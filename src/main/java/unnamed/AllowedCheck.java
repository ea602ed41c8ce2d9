/*
 * Single yes-or-no check of whether something is allowed now.
 */
package unnamed;

/**
 * Tells whether something is currently allowed.
 */
interface AllowedCheck {
    boolean isAllowed();
}
