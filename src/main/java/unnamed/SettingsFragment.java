/*
 * Has the base build the screen, then adds one button per settings group to its content container.
 * A tap posts an operation on the event bus that shows that group's fragment.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * The settings screen: a button for each group of settings, which opens that group's screen.
 */
public class SettingsFragment extends SettingsBaseFragment {
    public SettingsFragment() {
        super(0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup content = (ViewGroup) view.findViewById(R.id.settings_content_container);
        // If the base layout has no such container, the screen is shown without the buttons
        // instead of failing.
        if (content != null) {
            // Each fragment is created once, when the view is built, and the same object is reused
            // for every tap on its button; building the view again makes new ones.
            addLink(content, R.string.settings_privacy_title, new PrivacySettingsFragment());
            addLink(content, R.string.settings_ad_blocking_title, new AdBlockingSettingsFragment());
            // Buttons appear in the order they are added: privacy, ad blocking, reader mode.
            addLink(content, R.string.settings_reader_mode_title, new ReaderModeSettingsFragment());
        }
        return view;
    }

    private static void addLink(ViewGroup content, int titleId, final Fragment fragment) {
        Button button = new Button(content.getContext());
        button.setText(titleId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does not switch screens itself; it posts the operation and leaves
                // showing the fragment to whatever handles it on the bus.
                EventBus.post(ShowFragmentOperation.builder(fragment).build());
            }
        });
        // Added with the container's default layout params, after anything the base layout already
        // placed there.
        content.addView(button);
    }
}
