/*
 * Contract for an object that returns an UpdateHostActivity value and reports whether it is
 * usable.
 */
package unnamed;

public abstract interface AdProvider
{
    public abstract UpdateHostActivity getAdData();

    boolean isUsable();
}
