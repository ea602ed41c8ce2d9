/*
 * A Handler subclass whose subclasses get one onDispatch call per wakeup. obtainAsyncMessage
 * builds a what=1 message marked asynchronous.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class AsyncHandler extends Handler
{
    protected AsyncHandler(final Looper looper) {
        super(looper);
    }
    
    public static Message obtainAsyncMessage() {
        final Message obtain = Message.obtain();
        obtain.what = 1;
        AsyncMessageHelper.markAsync(obtain);
        return obtain;
    }
    
    public abstract void onDispatch();
    
    @Override
    public void handleMessage(final Message message) {
        // Any other what=1 messages still queued are dropped first, so several sends made close
        // together lead to a single onDispatch call.
        this.removeMessages(1);
        this.onDispatch();
    }
}
