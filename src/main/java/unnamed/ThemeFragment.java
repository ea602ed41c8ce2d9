/*
 * Keeps a persisted pending flag for the theme page and draws the page with the shared onboarding
 * layout; its only button clears the flag and hands control to the activity.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The theme screen of onboarding. It stays pending, across restarts, until it is done.
 */
public final class ThemeFragment extends Fragment {
    private static final String PENDING_KEY = "theme_screen_pending";

    static boolean isPending() {
        // Defaults to false, so the screen counts as pending only after setPending(true).
        return ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getBoolean(PENDING_KEY, false);
    }

    static void setPending(boolean pending) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit().putBoolean(PENDING_KEY, pending).apply();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return TermsFragment.screen(inflater.getContext(), "Choose how the browser looks. You can change it later in settings.",
                new String[] {"Continue"}, new View.OnClickListener[] {
                        v -> {
                            // The flag is cleared before moving on, so a restart after this tap
                            // does not show the screen again; the activity must implement
                            // ThemeListener.
                            setPending(false);
                            ((ThemeListener) getActivity()).onNextStep();
                        }});
    }
}
