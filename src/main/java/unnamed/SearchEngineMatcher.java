/*
 * Holds case-insensitive patterns for search hosts and for a clid parameter. isYandexSearch uses
 * matches, so the whole input must fit, including a slash path with a non-empty text= value after
 * it.
 */
package unnamed;

import java.util.regex.Pattern;

final class SearchEngineMatcher {
    static final Pattern GOOGLE_PATTERN = Pattern.compile("((?i)(www\\.){0,1}google(\\.([a-z]{2,3})){1,2})");

    private static final Pattern YANDEX_PATTERN = Pattern.compile("((?i)yandex(\\.([a-z]{2,3})){1,2})\\/.*text=.+");

    static final Pattern CLID_PATTERN = Pattern.compile("((?i)(.*)clid=(.*))");

    String source;
    String medium;
    String campaign;

    static boolean isYandexSearch(String host) {
        return YANDEX_PATTERN.matcher(host).matches();
    }
}
