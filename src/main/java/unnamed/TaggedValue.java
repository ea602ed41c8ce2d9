/*
 * Two-state holder: the byte constructor gives kind 1 with no value, and the other gives kind 0
 * carrying an ObmlResponse.
 */
package unnamed;

public class TaggedValue
{
    public final int kind;
    public final ObmlResponse value;
    
    private TaggedValue() {
        super();
        this.kind = 1;
        this.value = null;
    }
    
    public TaggedValue(final byte dummy) {
        this();
    }
    
    private TaggedValue(final ObmlResponse value) {
        super();
        this.kind = 0;
        this.value = value;
    }
    
    public TaggedValue(final ObmlResponse value, final byte dummy) {
        this(value);
    }
}
