/*
 * A bottom sheet that offers to turn on data savings. The static entry point queues the sheet's
 * layout unless compression is already the active mode and savings are on. After inflation, both
 * buttons share one click handler. Accepting writes the compression settings while keeping the
 * prior mode, marks savings enabled, shows a toast and then dismisses, while declining only
 * dismisses.
 */
package com.opera.android.bar.badge;

import com.opera.android.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.opera.android.settings.SettingsManager;
import com.opera.android.sheet.BottomSheet;

import unnamed.AppServices;
import unnamed.SavingsModes;
import unnamed.CompressionMode;
import unnamed.SheetBuilder;
import unnamed.Toaster;
import unnamed.SheetQueues;

/**
 * A dialog is showed to ask user to enable the savings mode.
 */
public class EnableSavingsSlideDialog extends BottomSheet implements View.OnClickListener {

    public EnableSavingsSlideDialog(Context context) {
        super(context);
    }

    public EnableSavingsSlideDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnableSavingsSlideDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Won't show if the savings mode(compression) has been enabled before.
     *
     * @param context context
     */
    public static void showIfNotEnabled(Context context) {
        // The sheet is queued when either check fails: a non-compression mode with savings on
        // still shows it, and so do savings off under a compression mode.
        if (!SavingsModes.isCompression(AppServices.createLocationHelper().getCompressionMode())
                || !AppServices.createLocationHelper().isSavingsEnabled()) {
            SheetQueues.getSheetQueue(context).enqueue(new SheetBuilder(R.layout.enable_savings_slide_dialog));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enable_savings:
                SettingsManager settings = AppServices.createLocationHelper();
                CompressionMode preMode = settings.getCompressionMode();
                // The override is cleared and the enabled flag written before the captured mode is
                // written back, so the mode left in effect is the one read just above rather than
                // whatever these writes might leave.
                settings.setCompressionOverride(false);
                settings.putBoolean("compression_enabled", true);
                settings.setCompressionMode(preMode);// keep the previous mode.
                // A fresh helper is fetched here instead of reusing the settings local, but the
                // savings flag is set only after the compression settings are written.
                AppServices.createLocationHelper()
                        .setSavingsEnabled(true);
                Toaster
                        .makeText(getContext(), R.string.data_savings_enabled_toast)
                        .show(false);
                // falls through to dismiss the sheet
            case R.id.no_thanks:
                dismiss();
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final String resText = getResources().getString(R.string.app_name_short);
        TextView descTextView = (TextView) findViewById(R.id.desc);
        // The short app name fills the format argument of the description string.
        descTextView.setText(getResources().getString(R.string.enable_savings_description, resText));
        // Both buttons route to onClick, and the enable case falls into the dismiss case, so
        // either choice closes the sheet.
        this.findViewById(R.id.no_thanks).setOnClickListener(this);
        this.findViewById(R.id.enable_savings).setOnClickListener(this);
    }

}
