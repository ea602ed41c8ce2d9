/*
 * An event announcing that the user logged in or out.
 */
package unnamed;

public class LoginEvent {
    public final LoginState state;

    public LoginEvent(LoginState state) {
        this.state = state;
    }
}
