/*
 * Decides whether an ad provider may be used, given a flagged state.
 */
package unnamed;

public interface ProviderEnabledCheck
{
    boolean isProviderEnabled(final AdProvider2 provider, final boolean flagged);
}
