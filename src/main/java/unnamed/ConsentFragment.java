/*
 * Creates consent fragments through newInstance. newInstance attaches the given bundle as the
 * fragment's arguments, which the framework keeps when it re-creates the fragment.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ConsentFragment extends Fragment {
    /** A consent screen with the arguments that {@link ConsentFactory} makes. */
    public static ConsentFragment newInstance(Bundle args) {
        ConsentFragment fragment = new ConsentFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
