/*
 * Posts a zoom event only when the scale factor's magnitude is at least 1, e.g. -1.5 posts
 * negative true and 0.5 posts nothing.
 */
package unnamed;

public class ZoomChangeEvent
{
    public final boolean negative;

    private ZoomChangeEvent(boolean negative)
    {
        this.negative = negative;
    }

    public static void postScaleChange(float scaleFactor)
    {
        if (Math.abs(scaleFactor) >= 1.0f) {
            EventDispatcher.post(new ZoomChangeEvent(scaleFactor < 0.0f));
        }
    }
}
