package unnamed;

/**
 * Work queued to run on the GL thread after a frame is drawn.
 */
public interface RenderTask {
	void run();
}
