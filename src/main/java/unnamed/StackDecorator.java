/*
 * Reads the elevation attribute from a view's XML attributes and, when it is positive, applies it
 * to a button stack on each apply call.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.opera.android.custom_views.ButtonStack;

/**
 * Raises a button stack to the elevation its layout gives, each time the stack is laid out anew.
 */
public final class StackDecorator {
    private static final int[] ATTRS = {android.R.attr.elevation};
    private final float elevation;

    private StackDecorator(float elevation) {
        this.elevation = elevation;
    }

    /**
     * Returns null when the layout gives the stack no elevation.
     */
    public static StackDecorator create(Context context, AttributeSet attrs) {
        // ATTRS has a single entry, so the elevation sits at index 0. A layout that leaves it out
        // gives 0, which yields no decorator.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        float elevation = a.getDimension(0, 0f);
        // The TypedArray is recycled right after the read, as Android requires.
        a.recycle();
        return elevation > 0f ? new StackDecorator(elevation) : null;
    }

    public void apply(ButtonStack stack) {
        stack.setElevation(elevation);
    }
}
