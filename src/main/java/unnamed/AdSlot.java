/*
 * Immutable slot description holding an id, an optional label and format, a required flag and a
 * priority. The shorter constructors leave format null and set required to true, and the
 * two-argument form also leaves label null.
 */
package unnamed;

public class AdSlot
{
    public final String slotId;

    public final String format;

    public final String label;
    public final int priority;

    public final boolean required;

    public AdSlot(final String slotId, final int priority)
    {
        this(slotId, null, null, true, priority);
    }

    public AdSlot(final String slotId, final String label, final int priority)
    {
        this(slotId, label, null, true, priority);
    }

    public AdSlot(final String slotId, final String label, final String format, final boolean required, final int priority)
    {
        this.priority = priority;
        this.slotId = slotId;
        this.label = label;
        this.format = format;
        this.required = required;
    }
}
