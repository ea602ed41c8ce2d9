/*
 * Bottom sheet asking whether to turn data savings back on, reporting the outcome to a
 * DataSavingsListener. createSheet builds the sheet, and its bindSheet hook copies the listener
 * into the view. Enable, cancel, hide and notifyDismissal each call one listener method and clear
 * the field, so a later path in the view reports nothing. onClosed calls the captured listener on
 * its own, with a null reason.
 */
package com.opera.android.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.sheet.BottomSheet;
import com.opera.android.sheet.Sheet;

import unnamed.ClickListener;
import unnamed.DataSavingsListener;
import unnamed.DataSavingsSheetFactory;
import unnamed.DismissReason;
import unnamed.SheetBuilder;
import unnamed.SheetLifecycleListener;
import unnamed.SheetParams;
import unnamed.SheetView;

public class TemporaryDisableDataSavingsPopup extends BottomSheet {

    /**
     * Stays non-null only until the first exit path runs; it is also null if the view was never
     * bound.
     */
    DataSavingsListener listener;

    public TemporaryDisableDataSavingsPopup(Context context) {
        super(context);
    }

    public TemporaryDisableDataSavingsPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemporaryDisableDataSavingsPopup(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SheetBuilder createSheet(final DataSavingsListener listener) {
        return new SheetBuilder(R.layout.temporary_disable_data_savings_popup,
                new SheetLifecycleListener() {
                    @Override
                    public final void onClosed() {
                        // Uses the listener captured by createSheet, not the field, so it fires
                        // even after the view cleared its copy.
                        if (listener != null) listener.onDismissed(null);
                    }

                    @Override
                    public final void bindSheet(Sheet sheet) {
                        ((TemporaryDisableDataSavingsPopup) sheet).listener = listener;
                    }
                }) {
            @Override
            protected final SheetView createView(int layoutId, SheetLifecycleListener lifecycleListener,
                    SheetParams sheetParams) {
                // Views are created through DataSavingsSheetFactory rather than the builder's
                // default.
                return DataSavingsSheetFactory.create(layoutId, lifecycleListener, sheetParams);
            }
        };
    }

    /**
     * For dismissals started outside the sheet; a second call does nothing because the listener
     * has been cleared.
     */
    public static void notifyDismissal(TemporaryDisableDataSavingsPopup sheet) {
        if (sheet.listener != null) {
            sheet.listener.onDismissed(DismissReason.DISMISSED);
            sheet.listener = null;
        }
    }

    @Override
    public final void hide() {
        if (listener != null) {
            // Reported before the superclass hides, so the listener sees HIDDEN first.
            listener.onDismissed(DismissReason.HIDDEN);
            listener = null;
        }
        super.hide();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final TextView tvEnable = (TextView) findViewById(R.id.turnon_txt_btn);
        final TextView tvCancelBtn = (TextView) findViewById(R.id.cancel_txt_btn);
        tvEnable.setOnClickListener(new ClickListener() {
            @Override
            public final void handleClick(View v) {
                if (listener != null) {
                    listener.onEnable();
                    listener = null;
                }
                // Hides whether or not a listener was still set.
                finishHide();
            }
        });
        tvCancelBtn.setOnClickListener(new ClickListener() {
            @Override
            public final void handleClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                    listener = null;
                }
                finishHide();
            }
        });
    }
}
