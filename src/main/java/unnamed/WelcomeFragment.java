/*
 * Builds the welcome terms view through TermsFragment.screen with two buttons. The choice goes to
 * the hosting activity as onWelcomeDone(true) for Allow or onWelcomeDone(false) for Don't allow.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The welcome screen: the user accepts the terms, choosing whether ads may be personalized.
 */
public final class WelcomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must implement WelcomeListener, or a tap throws ClassCastException.
        return TermsFragment.screen(inflater.getContext(), "Welcome. Allow personalized ads?",
                new String[] {"Allow", "Don't allow"}, new View.OnClickListener[] {
                        v -> ((WelcomeListener) getActivity()).onWelcomeDone(true),
                        v -> ((WelcomeListener) getActivity()).onWelcomeDone(false)});
    }
}
