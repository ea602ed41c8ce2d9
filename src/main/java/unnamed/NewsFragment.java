package unnamed;

import android.support.v4.app.Fragment;

/**
 * Base of the fragments that show the news feed; time spent while one is shown counts as news
 * reading.
 */
public abstract class NewsFragment extends Fragment {
}
