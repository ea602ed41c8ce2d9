/*
 * Plain holder for a shape's bounds, label and path; all three fields are public and start as
 * null.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class HintShape
{

    public RectF bounds;
    public String label;
    public Path path;

    public HintShape()
    {
    }
}
