/*
 * A Handler callback that maps message codes 0 to 5 to static OBMLView operations, with msg.obj as
 * the target view; code 0 does not use the view. Any other code returns false, so the Handler
 * falls back to its own handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.opera.android.browser.obml.OBMLView;

public final class ObmlMessageHandler implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message msg) {
        OBMLView view = (OBMLView) msg.obj;
        boolean handled = true;

        switch (msg.what) {
            case 0:
                OBMLView.runInMain();
                break;
            case 1:
                OBMLView.requestRender(view);
                break;
            case 2:
                OBMLView.updateScrollbarFade(view);
                break;
            case 3:
                OBMLView.onFrameRendered(view);
                break;
            case 4:
                OBMLView.restoreFromCache(view);
                break;
            case 5:
                OBMLView.updateProgress(view);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    private ObmlMessageHandler() {
    }

    public ObmlMessageHandler(byte b) {
        this();
    }

}
