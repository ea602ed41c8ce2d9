/*
 * Supplies a count; the assistant trigger compares its launcher's count against five.
 */
package unnamed;

public interface CountProvider
{
    int getCount();
}
