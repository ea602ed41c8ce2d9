/*
 * Immutable event carrying the class of the fragment whose view was removed.
 */
package unnamed;

/**
 * Posted when a screen's view goes away.
 */
public final class FragmentHidden {
    public final Class<?> fragmentClass;

    public FragmentHidden(Class<?> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }
}
