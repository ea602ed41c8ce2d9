/*
 * Owns one native page handle, where 0 means none. release passes it to OBMLView.release only when
 * it is set and zeroes it first, so a handle is released at most once. setHandle releases the old
 * value before storing a different one.
 */
package unnamed;

import com.opera.android.browser.obml.OBMLView;

public final class NativeHandleHolder {

    public long handle;

    public NativeHandleHolder() {
        this(0);
    }

    public NativeHandleHolder(long handle) {
        this.handle = handle;
    }

    public final void release() {
        if (this.handle != 0) {
            OBMLView.release(takeHandle());
        }
    }

    public final void setHandle(long handle) {
        if (this.handle != handle) {
            release();
            this.handle = handle;
        }
    }

    public final long takeHandle() {
        long handle = this.handle;
        this.handle = 0L;
        return handle;
    }
}
