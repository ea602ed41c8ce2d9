/*
 * Builds a fragment whose arguments carry a mode number, a starting enabled state and an animated
 * flag. Its view is a single switch. Each toggle writes the new state straight to the general
 * preferences under "mode_" plus the mode number.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * Turns a browsing mode on or off: the mode's switch, set as given; a change is stored under
 * the mode's key.
 */
public class ModeFragment extends BaseFragment {
    private static final String ARG_MODE = "mode";
    private static final String ARG_ENABLED = "enabled";
    private static final String ARG_ANIMATED = "animated";

    public static ModeFragment newInstance(int mode, boolean enabled, boolean animated) {
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        args.putBoolean(ARG_ENABLED, enabled);
        args.putBoolean(ARG_ANIMATED, animated);
        ModeFragment fragment = new ModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must have been set through newInstance; otherwise getArguments returns
        // null and the reads below fail.
        final Bundle args = getArguments();
        Switch toggle = new Switch(inflater.getContext());
        // The switch starts from the argument, not from the stored preference, so the caller must
        // pass the current state.
        toggle.setChecked(args.getBoolean(ARG_ENABLED));
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For mode 1 the key is "mode_1". apply writes in the background, so the UI thread
                // is not blocked.
                ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit()
                        .putBoolean("mode_" + args.getInt(ARG_MODE), isChecked).apply();
            }
        });
        return toggle;
    }
}
