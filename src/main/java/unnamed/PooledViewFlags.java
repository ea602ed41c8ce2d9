/*
 * Hands out flag holders for main-thread use, reusing one shared instance while it is free.
 */
package unnamed;

public class PooledViewFlags implements Recyclable
{
    private static final PooledViewFlags pool = new PooledViewFlags();

    private boolean free = true;

    public boolean enabled;
    public int level;
    public boolean pressed;
    public boolean locked;

    public static PooledViewFlags obtain(
        boolean enabled, int level, boolean locked, boolean pressed)
    {
        ThreadChecker.checkMainThread();
        // If the shared instance is still out, a new one is made; recycling that new one leaves
        // the shared instance unchanged.
        PooledViewFlags result = pool.free ? pool : new PooledViewFlags();
        result.enabled = enabled;
        result.level = level;
        result.locked = locked;
        result.pressed = pressed;
        result.free = false;
        return result;
    }

    @Override
    public final void recycle()
    {
        free = true;
    }
}
