/*
 * Static helper that turns a version string into its leading integer.
 */
package unnamed;

/**
 * Reads app version names such as "44.1.2254".
 */
final class VersionUtils {
    private VersionUtils() {
    }

    /** The major version, the number before the first dot; 0 when there is none. */
    static int parse(String version) {
        if (version == null) {
            return 0;
        }
        // Counts the leading digits: "44.1.2254" gives end 2 and the result 44, while "x44" gives
        // 0. At most nine digits are parsed, and nine digits always fit in an int.
        int end = 0;
        while (end < version.length() && Character.isDigit(version.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(version.substring(0, Math.min(end, 9)));
    }
}
