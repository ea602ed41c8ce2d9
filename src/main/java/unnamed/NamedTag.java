/*
 * Immutable holder for one name string.
 */
package unnamed;

public class NamedTag
{
    public final String name;
    
    public NamedTag(final String name) {
        super();
        this.name = name;
    }
}
