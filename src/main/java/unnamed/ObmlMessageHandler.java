package unnamed;

import android.os.Handler;
import android.os.Message;

import com.opera.android.browser.obml.OBMLView;

/**
 * Sends main-thread messages to OBML view actions by code; msg.obj must be the target view, and
 * unknown codes are reported as not handled.
 */
public final class ObmlMessageHandler implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message msg) {
        OBMLView view = (OBMLView) msg.obj;
        boolean handled = true;

        switch (msg.what) {
            case 0:
                OBMLView.handleShowPopups();
                break;
            case 1:
                OBMLView.handleUpdateDocPresentation(view);
                break;
            case 2:
                OBMLView.handleShowContextMenu(view);
                break;
            case 3:
                OBMLView.handleLongPress(view);
                break;
            case 4:
                OBMLView.handleUpdateSelect(view);
                break;
            case 5:
                OBMLView.handleFormNavigate(view);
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
