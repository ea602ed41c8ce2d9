package unnamed;

/**
 * A test that items are filtered by.
 */
public interface Condition<T> extends Filter<T>
{
}
