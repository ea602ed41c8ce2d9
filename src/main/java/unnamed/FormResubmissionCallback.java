/*
 * Routes a dialog's answer to one of two Android Messages: a positive result sends resumeMessage
 * to its target, and any other result sends cancelMessage, so each call delivers exactly one of
 * them.
 */
package unnamed;

import android.os.Message;

final class FormResubmissionCallback implements DialogCallback {
    final WebviewBrowserClient owner;
    final Message resumeMessage;
    final Message cancelMessage;


    FormResubmissionCallback(
        WebviewBrowserClient owner, Message resumeMessage, Message cancelMessage) {
        this.owner = owner;
        this.resumeMessage = resumeMessage;
        this.cancelMessage = cancelMessage;
    }


    @Override
    public final void onResult(int result) {
        if (result == DialogResult.POSITIVE) {
            resumeMessage.sendToTarget();
        } else {
            cancelMessage.sendToTarget();
        }
    }
}
