/*
 * The two login states a login event can carry.
 */
package unnamed;

public enum LoginState {
    LOGGED_IN, LOGGED_OUT
}
