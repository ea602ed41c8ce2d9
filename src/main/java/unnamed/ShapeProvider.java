/*
 * Supplies a collection of HintShape values, each describing an area by its bounds, label and
 * path.
 */
package unnamed;

import java.util.Collection;

public interface ShapeProvider
{

    Collection<HintShape> getShapes();
}
