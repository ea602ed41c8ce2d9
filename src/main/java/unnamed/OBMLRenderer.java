/*
 * A GL render layer for the active OBML page. The GL thread calls draw, which paints natively and
 * then posts a frame-rendered notice to the UI thread through the host view. Surface creation and
 * size changes go to static OBMLView methods. setView may run on another thread, hence the
 * volatile field.
 */
package unnamed;

import com.opera.android.browser.obml.MiniGLView;
import com.opera.android.browser.obml.OBMLView;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL layer that paints the active OBML page; painting itself is native. After each frame the
 * page is told on the UI thread, so it can run the next animation step.
 */
public final class OBMLRenderer implements GlRenderLayer {
    private final MiniGLView host;
    /**
     * Written by setView and read on the GL thread; volatile makes a new view visible there.
     */
    private volatile OBMLView view;

    public OBMLRenderer(MiniGLView host) {
        this.host = host;
    }

    public void setView(OBMLView view) {
        this.view = view;
    }

    @Override
    public void draw(GL10 gl10) {
        // Copied to a local, so the posted runnable reports the view that was painted even if
        // setView changes it meanwhile.
        final OBMLView current = this.view;
        if (current == null) {
            return;
        }
        current.nativeGLPaint();
        host.post(new Runnable() {
            @Override
            public void run() {
                OBMLView.onFrameRendered(current);
            }
        });
    }

    @Override
    public void initialize(GL10 gl10, int width, int height) {
        OBMLView.onSurfaceCreated(host, width, height);
    }

    @Override
    public void setActive(GL10 gl10, int width, int height, boolean active) {
        // The size is pushed only on activation; deactivation does nothing.
        if (active) {
            OBMLView.glSurfaceChanged(width, height);
        }
    }

    @Override
    public void resize(GL10 gl10, int width, int height) {
        OBMLView.glSurfaceChanged(width, height);
    }
}
