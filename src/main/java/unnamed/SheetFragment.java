/*
 * A fragment whose view is a ready-made View given to create, not one it inflates; onCreateView
 * hands back that same view each time.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that shows a sheet's view over the page.
 */
public class SheetFragment extends BaseFragment {
    private View content;

    public static SheetFragment create(View content) {
        SheetFragment fragment = new SheetFragment();
        fragment.content = content;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so it is detached from any earlier parent before the
        // fragment returns it to be attached.
        if (content != null && content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        return content;
    }
}
