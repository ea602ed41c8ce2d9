/*
 * A checked exception whose numeric code tells callers which load step failed; a link error always
 * maps to code 2 and is kept as the cause.
 */
package unnamed;

/**
 * A failure to load the native library, with its code: 1 the native init call failed, 2 the
 * library could not be linked, 3 its version does not match.
 */
final class LoaderException extends Exception {
    final int code;

    /**
     * The message embeds the code, so code 3 yields a message ending in "code 3".
     */
    LoaderException(int code) {
        super("native library load failed with code " + code);
        this.code = code;
    }

    LoaderException(UnsatisfiedLinkError cause) {
        super(cause);
        this.code = 2;
    }
}
