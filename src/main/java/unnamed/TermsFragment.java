/*
 * Builds the terms screen in code: the arguments pick one of two messages, and screen lays out a
 * message with one button per label, each wired to the listener at the same index. ThemeFragment
 * reuses screen for its own page.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The first onboarding screen: the terms of use, with the terms and conditions shown where the
 * arguments ask for them. Continuing tells the activity that the install step is done.
 */
public final class TermsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments count as false, so the shorter privacy-only text is shown.
        boolean showTerms = args != null && args.getBoolean("showTermsConditions");
        String text = showTerms
                ? "By continuing you accept the terms and conditions and the privacy statement."
                : "By continuing you accept the privacy statement.";
        // The hosting activity must implement InstallListener; otherwise the click throws
        // ClassCastException.
        return screen(inflater.getContext(), text, new String[] {"Continue"}, new View.OnClickListener[] {
                v -> ((InstallListener) getActivity()).onInstallDone()});
    }

    /**
     * The plain layout of the onboarding screens: a message above a row of buttons.
     */
    static View screen(Context context, String message, String[] labels, View.OnClickListener[] listeners) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels: at density 2.0 this is 48 px, and the cast drops any fraction.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        // Gives the text view a known framework id, so it can be found inside the returned layout.
        text.setId(android.R.id.message);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        // labels drives the loop, so listeners must be at least as long as labels or this throws
        // ArrayIndexOutOfBoundsException; extra listeners are ignored.
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(context);
            button.setText(labels[i]);
            button.setOnClickListener(listeners[i]);
            layout.addView(button);
        }
        return layout;
    }
}
