/*
 * Single-method interface for anything that can be asked to refresh.
 */
package unnamed;

public interface Refreshable
{
    void refresh();
}
