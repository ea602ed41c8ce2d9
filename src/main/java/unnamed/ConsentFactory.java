/*
 * Builds the argument Bundle for a consent screen from a document name and an accept flag. eula
 * and privacy differ only in the name, and the two keys are shared with whatever reads the bundle.
 */
package unnamed;

import android.os.Bundle;

/**
 * The arguments of the consent screens: which document a {@link ConsentFragment} shows, and
 * whether it is shown for acceptance or only to be read.
 */
final class ConsentFactory {
    static final String KEY_DOCUMENT = "document";
    static final String KEY_ACCEPT = "accept";

    private ConsentFactory() {
    }

    static Bundle eula(boolean accept) {
        return create("eula", accept);
    }

    static Bundle privacy(boolean accept) {
        return create("privacy", accept);
    }

    private static Bundle create(String document, boolean accept) {
        // Each call returns a new Bundle, so callers can change one without affecting another.
        Bundle args = new Bundle();
        args.putString(KEY_DOCUMENT, document);
        args.putBoolean(KEY_ACCEPT, accept);
        return args;
    }
}
