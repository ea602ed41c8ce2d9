/*
 * Event asking for the hint of the given type to be shown; HintEventHandler.onHintRequested
 * decides whether it is.
 */
package unnamed;

public class HintEvent
{

    public final HintType hintType;

    public HintEvent(HintType hinttype)
    {
        hintType = hinttype;
    }
}
