/*
 * Shows a two-button screen, and each button reports the user's choice to the host activity.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The offer to block ads; the choice is passed to the activity.
 */
public final class AdsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity must implement AdsListener, or the cast throws ClassCastException when a
        // button is clicked. The first button passes true and the second passes false.
        return TermsFragment.screen(inflater.getContext(), "Block ads on web pages?",
                new String[] {"Block ads", "No thanks"}, new View.OnClickListener[] {
                        v -> ((AdsListener) getActivity()).onAdDone(true),
                        v -> ((AdsListener) getActivity()).onAdDone(false)});
    }
}
