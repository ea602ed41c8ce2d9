/*
 * Builds its view with TermsFragment.screen from a message and a single continue button; that
 * button's click handler does all the work.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shown in the terms' place when the device lacks what the engine's features need (MainActivity's
 * features milestones); continuing marks milestone 8192, the one of them that nothing else marks,
 * so the onboarding goes on to its next step.
 */
public final class FeatureOffFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return TermsFragment.screen(inflater.getContext(), getString(R.string.feature_off_message),
                new String[] {getString(R.string.continue_button)}, new View.OnClickListener[] {v -> {
                    // Marked before onNextStep so the next step already sees the milestone done;
                    // the host activity must be a ThemeListener, or the cast throws.
                    MemoryTrimmer.markDone(8192);
                    ((ThemeListener) getActivity()).onNextStep();
                }});
    }
}
