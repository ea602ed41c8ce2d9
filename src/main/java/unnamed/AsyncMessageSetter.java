/*
 * Way of flagging a Message as asynchronous, with direct and reflective implementations.
 */
package unnamed;

import android.os.Message;

interface AsyncMessageSetter
{
    void markAsync(final Message message);
}
