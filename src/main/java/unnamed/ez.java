package unnamed;

import android.util.Property;

/**
 * Animation property named "circularReveal" that reads and writes an fb value on an ex.
 */
public final class ez extends Property
{
    public static final Property<ex, fb> a = new ez("circularReveal");

    private ez(final String s) {
        super(fb.class, s);
    }

    @Override
    public final Object get(final Object o) {
        return ((ex)o).c();
    }

    @Override
    public final void set(final Object o, final Object value) {
        ((ex)o).a((fb)value);
    }
}
