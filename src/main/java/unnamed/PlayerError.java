/*
 * Kinds of player error, each with a numeric code; for example GeneralError has 400.
 */
package unnamed;

public enum PlayerError {
    GeneralError(400),
    FileNotFound(401),
    UndefinedError(900);
    
    public int code;

    private PlayerError(int i) {
        this.code = i;
    }
}
