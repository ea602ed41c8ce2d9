/*
 * Calls Message.setAsynchronous through reflection, for systems below SDK 22. The method is looked
 * up once; if it is missing, or once a call fails, markAsync does nothing.
 */
package unnamed;

import android.os.Message;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ReflectiveAsyncSetter implements AsyncMessageSetter
{
    /**
     * Null when the lookup failed or after a failed invocation.
     */
    private Method setAsyncMethod;
    
    ReflectiveAsyncSetter() {
        super();
        try {
            this.setAsyncMethod = Class.forName("android.os.Message").getMethod("setAsynchronous", Boolean.TYPE);
        }
        catch (ClassNotFoundException e) {}
        catch (NoSuchMethodException e) {}
    }
    
    @Override
    public final void markAsync(final Message message) {
        // Any of the three caught failures clears the method, so later messages stay unmarked and
        // no retry is made.
        if (this.setAsyncMethod != null) {
            try {
                this.setAsyncMethod.invoke(message, true);
            }
            catch (IllegalAccessException e) {
                this.setAsyncMethod = null;
            }
            catch (IllegalArgumentException e) {
                this.setAsyncMethod = null;
            }
            catch (InvocationTargetException e) {
                this.setAsyncMethod = null;
            }
        }
    }
}
