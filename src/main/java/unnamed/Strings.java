package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Small string helpers.
 */
public final class Strings {
    private Strings() {
    }

    /** The text without surrounding spaces; null becomes an empty string. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    /** The first text that is not empty, or null. */
    public static String coalesce(String first, String second) {
        return !TextUtils.isEmpty(first) ? first : !TextUtils.isEmpty(second) ? second : null;
    }

    /** The parts of the text between the separators; empty parts only when asked for. */
    public static List<String> split(String text, char separator, boolean keepEmpty) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || text.charAt(i) == separator) {
                String part = text.substring(start, i);
                if (keepEmpty || !part.isEmpty()) {
                    parts.add(part);
                }
                start = i + 1;
            }
        }
        return parts;
    }
}
