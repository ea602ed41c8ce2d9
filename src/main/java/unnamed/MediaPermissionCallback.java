/*
 * Wraps a page's media permission callback. Deny and cancel forward unchanged, while grant runs
 * the requested resource types through the tab controller and then grants only what comes back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Forwards a page's camera or microphone request: a grant asks Android for each resource in
 * turn and passes on those allowed, or denies when none is.
 */
final class MediaPermissionCallback extends PermissionCallback {
    private final PermissionCallback callback;
    private final String[] subTypes;

    MediaPermissionCallback(PermissionCallback callback, String[] subTypes) {
        this.callback = callback;
        this.subTypes = subTypes;
    }

    @Override
    public void grant() {
        // Passes the requested types and a new empty list, and acts on the list that the
        // controller's callback returns.
        BrowserTabController.grantNext(Arrays.asList(subTypes), new ArrayList<String>(),
                new ResultCallback<List<String>>() {
                    @Override
                    public void onResult(List<String> granted) {
                        // For example, if camera and microphone are asked and only camera comes
                        // back, the page is granted camera; if nothing comes back, the page is
                        // denied.
                        if (granted.isEmpty()) {
                            callback.deny();
                        } else {
                            callback.grant(granted.toArray(new String[granted.size()]));
                        }
                    }
                });
    }

    @Override
    public void deny() {
        callback.deny();
    }

    @Override
    public void cancel() {
        callback.cancel();
    }
}
