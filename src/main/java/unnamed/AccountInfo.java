/*
 * Holds an account's numeric id, fixed at construction.
 */
package unnamed;

/**
 * An account known to the {@link AccountRegistry}, with its numeric id.
 */
public class AccountInfo {
    public final int id;

    public AccountInfo(int id) {
        this.id = id;
    }
}
