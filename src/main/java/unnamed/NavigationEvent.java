/*
 * Tab event describing a navigation action by name, category, source, count and an optional
 * sampled flag. The private constructor leaves the two factory overloads as the only way to build
 * one.
 */
package unnamed;

public class NavigationEvent extends TabEvent {
    public final String eventName;
    public final TypeDescriptor eventCategory;
    public final ClassNameRef source;
    public final int count;
    public final Boolean sampled;

    private NavigationEvent(Tab tab, String eventName, TypeDescriptor eventCategory, ClassNameRef source, int count, Boolean sampled) {
        super(tab);
        this.eventName = eventName;
        this.eventCategory = eventCategory;
        this.source = source;
        this.count = count;
        this.sampled = sampled;
    }

    /**
     * Boxed overload: keeps sampled as given, including null, and uses the NEUTRAL category.
     */
    public static NavigationEvent create(Tab tab,
                                         String eventName,
                                         ClassNameRef source,
                                         int count,
                                         Boolean sampled) {
        return new NavigationEvent(tab, eventName, TypeDescriptor.NEUTRAL, source, count, sampled);
    }

    /**
     * Primitive overload: turns sampled into the category, POSITIVE for true and NEGATIVE for
     * false, and stores sampled as null. The overload is chosen by the argument's static type, so
     * a Boolean variable picks the boxed one.
     */
    public static NavigationEvent create(Tab tab,
                                         String eventName,
                                         ClassNameRef source,
                                         int count,
                                         boolean sampled) {
        return new NavigationEvent(tab, eventName, (sampled ? TypeDescriptor.POSITIVE : TypeDescriptor.NEGATIVE), source, count, null);
    }
}
