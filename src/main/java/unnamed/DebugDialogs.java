/*
 * A holder class with a private constructor, used only for the debug dialog content builders.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

/**
 * The contents of the debug dialogs.
 */
final class DebugDialogs {
    private DebugDialogs() {
    }

    /**
     * The build and device facts, for bug reports.
     */
    static final class ContentBuilder implements OperaDialog.ContentBuilder {
        @Override
        public View build(Context context) {
            TextView text = new TextView(context);
            text.setPadding(32, 32, 32, 32);
            text.setTextIsSelectable(true);
            // Lists the version code, build type, manufacturer and model, Android release with its
            // SDK level, and the low-end flag, one per line. The text is selectable so it can be
            // copied.
            text.setText("version code: " + AppInfo.getVersionCode(context)
                    + "\nbuild type: " + BuildInfo.buildType
                    + "\ndevice: " + Build.MANUFACTURER + " " + Build.MODEL
                    + "\nandroid: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"
                    + "\nlow end: " + AppInfo.isLowEndDevice());
            return text;
        }
    }
}
