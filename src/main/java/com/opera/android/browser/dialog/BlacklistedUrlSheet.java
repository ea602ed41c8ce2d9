/*
 * Bottom sheet warning about a blacklisted URL. createSheet hands the URL, callback and message to
 * BlacklistedUrlSheetFactory, and bind stores them on the sheet and sets the message text. The
 * continue button dismisses and runs the callback; the cancel button only dismisses. Both post a
 * BlacklistedUrlEvent recording the choice.
 */
package com.opera.android.browser.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.Dimmer;
import com.opera.android.sheet.BottomSheet;

import unnamed.BlacklistedUrlEvent;
import unnamed.BlacklistedUrlSheetFactory;
import unnamed.ClickListener;
import unnamed.EventBus;
import unnamed.SheetBuilder;

public class BlacklistedUrlSheet extends BottomSheet {
    String url;
    /**
     * Runs only when the user continues; bind must set it before any click.
     */
    Runnable callback2;

    public BlacklistedUrlSheet(Context context) {
        super(context);
    }

    public BlacklistedUrlSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlacklistedUrlSheet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SheetBuilder createSheet(final String url,
                                           final Runnable callback,
                                           final int messageTextId) {
        return new SheetBuilder(R.layout.blacklisted_url_sheet,
                new BlacklistedUrlSheetFactory(url, callback, messageTextId));
    }

    public static void bind(BlacklistedUrlSheet sheet,
                            final String url,
                            final Runnable callback,
                            final int messageTextId) {
        sheet.url = url;
        // setText is given a string resource id here, so messageTextId must be one.
        sheet.callback2 = callback;
        ((TextView) sheet.findViewById(R.id.blacklisted_msg)).setText(messageTextId);
    }

    @Override
    public final void attachDimmer(Dimmer dimmer) {
        // This sheet does not attach to the dimmer.
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.continue_button).setOnClickListener(new ClickListener() {
            @Override
            public final void handleClick(View v) {
                // Dismissal comes before the callback, and the event goes last, with true for
                // continue and false for cancel.
                dismiss();
                callback2.run();
                EventBus.post(new BlacklistedUrlEvent(url, true));
            }
        });
        findViewById(R.id.cancel_button).setOnClickListener(new ClickListener() {
            @Override
            public final void handleClick(View v) {
                dismiss();
                EventBus.post(new BlacklistedUrlEvent(url, false));
            }
        });
    }
}
