// Stand-in for Google Play services' ObjectWrapper: wraps an object for an in-process IObjectWrapper and unwraps it again.
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectWrapper extends Binder implements IObjectWrapper {
    private final Object object;

    private ObjectWrapper(Object object) {
        this.object = object;
    }

    public static IObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    /** The wrapped object; null for a wrapper from another process, as none exists here. */
    public static Object unwrap(IObjectWrapper wrapper) {
        return wrapper instanceof ObjectWrapper ? ((ObjectWrapper) wrapper).object : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
