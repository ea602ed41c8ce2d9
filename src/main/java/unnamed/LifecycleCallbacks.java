/*
 * Contract with two callbacks, one for start and one for stop.
 */
package unnamed;

public abstract interface LifecycleCallbacks
{
    public abstract void onStart();
    
    public abstract void onStop();
}
