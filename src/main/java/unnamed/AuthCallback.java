package unnamed;

/**
 * Answer to an HTTP authentication request.
 */
public interface AuthCallback {
    void onCancel();

    void onCredentials(String user, String password);
}
