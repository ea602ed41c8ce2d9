/*
 * Drives a MultiRendererGLSurfaceView as its GLSurfaceView.Renderer. Each frame waits until about
 * 1/60 s has passed since the last, re-reads the surface size when it may have changed, and draws
 * the overlay layer if one is set or else the main one. After drawing, it runs the queued
 * RenderTasks. Frame timing, surface size and the layers live on the view and are reached through
 * its static accessors. Frame, resize and creation work all synchronize on this renderer.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import com.opera.android.tabui.MultiRendererGLSurfaceView;

import java.util.Vector;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public final class TabGlRenderer implements GLSurfaceView.Renderer {
	private GlRenderLayer renderer;
	/**
	 * Tasks that onDrawFrame removes and runs in order after a drawn frame; none run while drawing
	 * is suspended. Vector's methods are synchronized, so adding from another thread is serialized
	 * with the removals.
	 */
	public final Vector<RenderTask> pendingTasks;
	/**
	 * One-element out-parameters for eglQuerySurface, reused on every frame.
	 */
	private final int[] widthBuffer;
	private final int[] heightBuffer;

	final MultiRendererGLSurfaceView view;

	private TabGlRenderer(MultiRendererGLSurfaceView multiRendererGLSurfaceView) {
		this.view = multiRendererGLSurfaceView;
		pendingTasks = new Vector();
		widthBuffer = new int[1];
		heightBuffer = new int[1];
	}

	@Override
	public void onDrawFrame(GL10 gl10) {
		// Wait until about 1/60 s has passed since the previous frame
		if (MultiRendererGLSurfaceView.getLastFrameTime(view) != 0L) {
			// Loops because a sleep can end early or be interrupted, and each pass recomputes the
			// remaining time. For example, a last frame 10 ms ago leaves about 6.67 ms, split into
			// the millisecond and nanosecond arguments that Thread.sleep takes.
			do {
			    long timeNow = System.nanoTime();
				if (timeNow < MultiRendererGLSurfaceView.getLastFrameTime(view) + 16666666L) {
					try {
						long timeOld = MultiRendererGLSurfaceView.getLastFrameTime(view);
						long delay = 16666666L + (timeOld - timeNow);
						long millis = delay / 0xf4240L;
						long nanos = delay - millis * 0xf4240L;
						Thread.sleep(millis, (int) nanos);
					} catch (InterruptedException e) {
					}
					continue;
				}
				break;
			} while (true);
		}

		// Stamped before drawing, so the next frame's wait is measured from this frame's start.
		MultiRendererGLSurfaceView.setLastFrameTime(view, System.nanoTime());
		synchronized (this) {
			MultiRendererGLSurfaceView.getFrameTracker(view).beginFrame();

			// While drawing is suspended the frame is still begun and ended, and the suspended
			// callback is posted to the view instead of drawing. Pending tasks stay queued.
			if(MultiRendererGLSurfaceView.isDrawingSuspended(view)) {
				MultiRendererGLSurfaceView.getFrameTracker(view).endFrame();
				view.post(MultiRendererGLSurfaceView.getSuspendedFrameCallback(view));
			} else {
				// The surface is queried only when the recorded surface height differs from the
				// view height.
				if (MultiRendererGLSurfaceView.getSurfaceHeight(view) != MultiRendererGLSurfaceView.getViewHeight(view)) {
					EGL10 egl = (EGL10) EGLContext.getEGL();
					EGLDisplay display = egl.eglGetCurrentDisplay();
					EGLSurface surface = egl.eglGetCurrentSurface(12378);

					// Without a current display or surface, the view's own width and height are
					// used instead.
					if (display != null && surface != null) {
						egl.eglQuerySurface(display, surface, 12374, heightBuffer);
						egl.eglQuerySurface(display, surface, 12375, widthBuffer);
					} else {
						heightBuffer[0] = MultiRendererGLSurfaceView.getViewHeight(view);
						widthBuffer[0] = MultiRendererGLSurfaceView.getViewWidth(view);
					}


					// Only a real height change calls onSurfaceChanged, which resizes both layers
					// and zeroes the last frame time.
					if (MultiRendererGLSurfaceView.getSurfaceHeight(view) != heightBuffer[0]) {
						MultiRendererGLSurfaceView.setSurfaceHeight(view, heightBuffer[0]);
						MultiRendererGLSurfaceView.setSurfaceWidth(view, widthBuffer[0]);
						onSurfaceChanged(
								gl10, MultiRendererGLSurfaceView.getSurfaceWidth(view), MultiRendererGLSurfaceView.getSurfaceHeight(view));
					}
				}

				GlRenderLayer nextRenderer;

				// When an overlay is set it replaces the main layer, which is not drawn in that
				// frame.
				if(MultiRendererGLSurfaceView.getOverlayRenderer(view) != null) {
					nextRenderer = MultiRendererGLSurfaceView.getOverlayRenderer(view);
				} else {
					nextRenderer = MultiRendererGLSurfaceView.getMainRenderer(view);
				}


				// On a switch the old layer is deactivated before the new one is activated, and
				// the first frame only activates. For example, setting then clearing the overlay
				// gives main off and overlay on, then overlay off and main on.
				if(renderer != nextRenderer) {
					if(renderer != null) {
						renderer.setActive(gl10, MultiRendererGLSurfaceView.getSurfaceWidth(view), MultiRendererGLSurfaceView.getSurfaceHeight(view), false);
					}

					renderer = nextRenderer;
					renderer.setActive(gl10, MultiRendererGLSurfaceView.getSurfaceWidth(view), MultiRendererGLSurfaceView.getSurfaceHeight(view), true);
				}


				renderer.draw(gl10);
				MultiRendererGLSurfaceView.getFrameTracker(view).endFrame();

				// Runs after endFrame, one task at a time from the front, including tasks added
				// while the loop runs.
				while (!pendingTasks.isEmpty()) {
					((RenderTask) (pendingTasks.remove(0))).run();
					continue;
				}
			}
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl10, int width, int height) {
		synchronized (this) {
			// Zeroing the last frame time makes the next onDrawFrame skip the pacing wait.
			MultiRendererGLSurfaceView.setLastFrameTime(view, 0L);
			MultiRendererGLSurfaceView.setSurfaceWidth(view, width);
			MultiRendererGLSurfaceView.setSurfaceHeight(view, height);
			MultiRendererGLSurfaceView.getMainRenderer(view).resize(gl10, width, height);
			if(MultiRendererGLSurfaceView.getOverlayRenderer(view) != null) {
				MultiRendererGLSurfaceView.getOverlayRenderer(view).resize(gl10, width, height);
			}

		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl10, EGLConfig eglconfig) {
		synchronized (this) {
			MultiRendererGLSurfaceView.setLastFrameTime(view, 0L);
			MultiRendererGLSurfaceView.getFrameTracker(view).onSurfaceCreated(gl10);
			// Initializes the main layer, then the overlay if one is set; onDrawFrame later
			// activates whichever one it picks.
			MultiRendererGLSurfaceView.getMainRenderer(view).initialize(gl10, MultiRendererGLSurfaceView.getSurfaceWidth(view), MultiRendererGLSurfaceView.getSurfaceHeight(view));
			if(MultiRendererGLSurfaceView.getOverlayRenderer(view) != null) {
				MultiRendererGLSurfaceView.getOverlayRenderer(view).initialize(gl10, MultiRendererGLSurfaceView.getSurfaceWidth(view), MultiRendererGLSurfaceView.getSurfaceHeight(view));
			}

		}
	}

	/**
	 * The byte argument is ignored; it only selects this public overload.
	 */
	public TabGlRenderer(MultiRendererGLSurfaceView multiRendererGLSurfaceView, byte unused) {
		this(multiRendererGLSurfaceView);
	}
}
