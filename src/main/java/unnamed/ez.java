/*
 * Lets animators drive a CircularRevealWidget's reveal through its getter and setter, using the
 * single shared instance in field a.
 */
package unnamed;

import android.support.design.circularreveal.CircularRevealWidget;
import android.util.Property;

/**
 * Animation property named "circularReveal" that reads and writes a RevealInfo value on a CircularRevealWidget.
 */
public final class ez extends Property
{
    public static final Property<CircularRevealWidget, CircularRevealWidget.RevealInfo> a = new ez("circularReveal");

    private ez(final String s) {
        // The value type given to Property is RevealInfo, the type get returns and set expects.
        super(CircularRevealWidget.RevealInfo.class, s);
    }

    @Override
    public final Object get(final Object o) {
        return ((CircularRevealWidget)o).getRevealInfo();
    }

    @Override
    public final void set(final Object o, final Object value) {
        ((CircularRevealWidget)o).setRevealInfo((CircularRevealWidget.RevealInfo)value);
    }
}
