package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shown while the features that onboarding needs are not ready yet; continuing moves on to the
 * next step.
 */
public final class FeatureOffFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return TermsFragment.screen(inflater.getContext(), "Some features are not available yet.",
                new String[] {"Continue"}, new View.OnClickListener[] {
                        v -> ((ThemeListener) getActivity()).onNextStep()});
    }
}
