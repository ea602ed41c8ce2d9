/*
 * Builds the consent screen through TermsFragment.screen and picks one of two layouts from the
 * showPrompt argument. Every outcome is handed to the host activity as a PrivacyListener.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The consent screen for personalized ads. With the prompt, the user accepts or declines them;
 * without it, the screen only confirms the terms.
 */
public final class PersonalizedAdsFragment extends Fragment {
    /**
     * The flag travels in the fragment's arguments, so it is still there when the system recreates
     * the fragment.
     */
    static PersonalizedAdsFragment newInstance(boolean showPrompt) {
        PersonalizedAdsFragment fragment = new PersonalizedAdsFragment();
        Bundle args = new Bundle();
        args.putBoolean("showPrompt", showPrompt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments fall back to the confirmation-only screen.
        if (args != null && args.getBoolean("showPrompt")) {
            // Listeners are listed in the same order as their labels, so Allow records acceptance
            // and then finishes, while Not now only finishes; the host activity must implement
            // PrivacyListener, or a click throws a ClassCastException.
            return TermsFragment.screen(inflater.getContext(), "Allow personalized ads?",
                    new String[] {"Allow", "Not now"}, new View.OnClickListener[] {
                            v -> {
                                // Acceptance is recorded before onConsentDone runs.
                                MainActivity.acceptPersonalizedAds();
                                ((PrivacyListener) getActivity()).onConsentDone();
                            },
                            v -> ((PrivacyListener) getActivity()).onConsentDone()});
        }
        return TermsFragment.screen(inflater.getContext(), "Ads help keep this browser free.",
                new String[] {"Continue"}, new View.OnClickListener[] {
                        v -> ((PrivacyListener) getActivity()).onConsentDone()});
    }
}
