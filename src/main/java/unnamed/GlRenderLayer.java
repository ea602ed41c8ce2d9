/*
 * Defines a layer that TabGlRenderer initializes, resizes, activates or deactivates with the
 * surface width and height, and draws each frame.
 */
package unnamed;

import javax.microedition.khronos.opengles.GL10;

public interface GlRenderLayer {

	public abstract void draw(GL10 gl10);

	public abstract void initialize(GL10 gl10, int i, int j);

	public abstract void setActive(GL10 gl10, int i, int j, boolean flag);

	public abstract void resize(GL10 gl10, int i, int j);
}
