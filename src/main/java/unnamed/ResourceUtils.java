/*
 * Static helpers that read colours, drawables, strings and raw text from a context's resources.
 * They pass the context's theme wherever the API accepts one, so themed attributes resolve.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads resources with the context's theme.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id, context.getTheme());
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    /**
     * A colour attribute that may name a colour resource (a state list) or hold a plain colour.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        // The resource id is preferred: a themed ColorStateList is loaded from it. A plain colour,
        // or a failed lookup, falls through to the TypedArray.
        if (array.hasValue(index)) {
            int id = array.getResourceId(index, 0);
            if (id != 0) {
                ColorStateList list = context.getResources().getColorStateList(id, context.getTheme());
                if (list != null) {
                    return list;
                }
            }
        }
        // When index holds no value, TypedArray returns null here.
        return array.getColorStateList(index);
    }

    /** The UTF-8 text of a raw resource, or null when it can't be read. */
    public static String readRawResource(Context context, int id) {
        // try-with-resources closes the stream on success and on failure alike; a missing id
        // throws Resources.NotFoundException, which is not caught.
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies up to 4096 bytes at a time until read returns -1 at the end of the stream, so
            // the whole resource is held in memory.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // An IOException while reading or closing makes the method return null instead of
            // partial text.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
