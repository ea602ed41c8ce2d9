/*
 * Gives DynamicContent a CookiesSyncConfigStore bound to the manager passed at construction.
 */
package unnamed;

final class CookiesSyncHandlerFactory implements DynamicContentFactory
{
    private final CookiesSyncManager manager;

    CookiesSyncHandlerFactory(CookiesSyncManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final DynamicContent create()
    {
        return new CookiesSyncConfigStore(manager);
    }
}
