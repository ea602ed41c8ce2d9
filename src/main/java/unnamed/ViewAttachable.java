package unnamed;

import android.view.ViewGroup;

/**
 * Started with a parent and listener through begin, stopped through end.
 */
public interface ViewAttachable {

    void begin(ViewGroup parent, ViewListener listener);

    void end();

}
