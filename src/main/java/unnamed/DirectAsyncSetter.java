/*
 * Marks a message asynchronous by calling Message.setAsynchronous directly; AsyncMessageHelper
 * uses it on SDK 22 and later.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Message;

final class DirectAsyncSetter implements AsyncMessageSetter
{
    DirectAsyncSetter() {
        super();
    }
    
    @SuppressLint({ "NewApi" })
    @Override
    public final void markAsync(final Message message) {
        message.setAsynchronous(true);
    }
}
