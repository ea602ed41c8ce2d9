/*
 * Holds a reference to a HintsManager; the byte parameter only forwards to the private
 * constructor.
 */
package unnamed;

final class ManagerHolder
{

    final HintsManager manager;

    private ManagerHolder(HintsManager hintsmanager)
    {
        manager = hintsmanager;
    }

    ManagerHolder(HintsManager hintsmanager, byte byte0)
    {
        this(hintsmanager);
    }

}
