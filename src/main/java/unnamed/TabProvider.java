/*
 * Creates navigation tabs for a URI and offers a way to close them all.
 */
package unnamed;

import android.net.Uri;

public interface TabProvider {
    NavigationTab createTab(Uri dataString, boolean in);

    void closeAll();
}
