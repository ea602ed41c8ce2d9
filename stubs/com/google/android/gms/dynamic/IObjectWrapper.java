// Stand-in for Google Play services' IObjectWrapper, an object handed across the binder interface.
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
