/*
 * Picks one AsyncMessageSetter when the class loads: a direct call on SDK 22 and above, reflection
 * below. markAsync is routed through it.
 */
package unnamed;

import android.os.Build;
import android.os.Message;

final class AsyncMessageHelper
{
    static AsyncMessageSetter impl;
    
    static {
        AsyncMessageHelper.impl = ((Build.VERSION.SDK_INT >= 22) ? new DirectAsyncSetter() : new ReflectiveAsyncSetter());
    }
    
    public static void markAsync(final Message message) {
        AsyncMessageHelper.impl.markAsync(message);
    }
}
