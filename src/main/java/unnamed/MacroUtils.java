/*
 * Fills {name} placeholders in URL templates from the same-named fields of a Macros object, read
 * by reflection, and then passes the result through UrlProcessor.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.ad.entity.Macros;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MacroUtils {

    /**
     * Group 1 is the text between the braces, which cannot contain '}', so "{a}{b}" gives two
     * matches.
     */
    private static final Pattern MACRO_PATTERN = Pattern.compile("\\{([^}]+)\\}");

    /**
     * Replaces all macros like {name} in the url with the values of the matching fields of the supplied macros.
     *
     * @param url     url string
     * @param network macro values
     * @return processed url with macros replaced, null for an empty url, the unchanged url on failure
     */
    public static String replaceMacros(String url, Macros network) {
        if (TextUtils.isEmpty(url)) return null;
        String result = url;
        Matcher matcher = MACRO_PATTERN.matcher(url);
        try {
            matcher.reset();
            while (matcher.find()) {
                // getDeclaredField sees only fields declared by the object's own class. An unknown
                // name, a failed read or a null field value throws, which drops every replacement
                // and returns the original url unprocessed.
                Field field = network.getClass().getDeclaredField(matcher.group(1));
                String replacement = field.get(network).toString();
                // String.replace replaces every occurrence at once: "x={n}&y={n}" with n=3 becomes
                // "x=3&y=3", and the second match then finds nothing left to replace.
                result = result.replace(matcher.group(), replacement);
            }
            return UrlProcessor.getInstance().processUrl(result);
        } catch (Throwable ex) {

        }
        return url;
    }
}
