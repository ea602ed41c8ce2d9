/*
 * Immutable event carrying the class of the fragment whose view was created.
 */
package unnamed;

/**
 * Posted when a screen's view is made.
 */
public final class FragmentShown {
    public final Class<?> fragmentClass;

    public FragmentShown(Class<?> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }
}
