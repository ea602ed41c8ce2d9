/*
 * Supplies views by resource id and reports whether it is available; instantiate creates fragments
 * through the support library's Fragment.instantiate unless overridden.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class ViewProvider {

    public Fragment instantiate(Context context, String className, Bundle arguments) {
        return Fragment.instantiate(context, className, arguments);
    }

    public abstract View getView(int resid);

    public abstract boolean isAvailable();
}
