/*
 * Bottom sheet that offers to pin a home-screen shortcut. When a PopupListener is supplied, it
 * also shows a second checkbox whose state is forwarded to that listener. createSheet configures
 * the inflated sheet through a lifecycle callback: the title, which checkboxes are visible, and
 * the listener. Closing is handled in three places: the confirm button dispatches a CLICK
 * PopupEvent, a dimmer tap stores a SHOW event that hide later dispatches, and hide with no stored
 * event builds a HIDE event. A shortcut is created only on the confirm and dimmer paths, and only
 * when the shortcut checkbox is checked.
 */
package com.opera.android.notifications;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.opera.android.Dimmer;
import com.opera.android.R;
import com.opera.android.custom_views.CheckBox;
import com.opera.android.sheet.BottomSheet;
import com.opera.android.sheet.Sheet;
import com.opera.android.utilities.ShortcutManagerHelper;

import unnamed.ClickListener;
import unnamed.DismissReason;
import unnamed.EventBus;
import unnamed.PopupEvent;
import unnamed.PopupListener;
import unnamed.SheetBuilder;
import unnamed.SheetLifecycleListener;

public class FacebookPopup extends BottomSheet {

    /**
     * Set by createSheet's onCreated only when a listener is passed; while it is null the
     * secondary checkbox is hidden and its state is never reported.
     */
    PopupListener listener;
    /**
     * Non-null only after a dimmer tap; hide then dispatches it instead of building a HIDE event.
     */
    private PopupEvent popupState;

    public FacebookPopup(Context context) {
        this(context, null);
    }

    public FacebookPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacebookPopup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Creates the builder for the Facebook popup sheet.
     *
     * @param showTitle     whether show a title in the dialog
     * @param listener      if not null, the secondary checkbox is shown and reports its state here
     * @param isChecked     if false, the shortcut checkbox is hidden and unchecked
     * @return the sheet builder
     */
    public static SheetBuilder createSheet(final boolean showTitle, PopupListener listener,
                                           final boolean isChecked) {
        return new SheetBuilder(R.layout.sheet_facebook_popup,
                new SheetLifecycleListener() {

                    @Override
                    public void onCreated(Sheet sheet) {
                        // Without showTitle the layout's own title text is kept.
                        if (showTitle) {
                            TextView title = sheet.findViewById(R.id.facebook_popup_title);
                            title.setText(sheet.getContext().getString(R.string.feature_promotion_facebook_title));
                        }
                        // The cast requires the sheet inflated from this layout to be a
                        // FacebookPopup, so the listener lands where onDimmerClick, hide and the
                        // confirm handler read it.
                        if (listener != null) {
                            ((FacebookPopup) sheet).listener = listener;
                            final View checkBox = sheet.findViewById(R.id.facebook_secondary_checkbox);
                            checkBox.setVisibility(View.VISIBLE);
                        } else {
                            final View checkBox = sheet.findViewById(R.id.facebook_secondary_checkbox);
                            checkBox.setVisibility(View.GONE);
                        }

                        // The box is unchecked as well as hidden because both close paths read
                        // isChecked whatever its visibility, so no shortcut can be created.
                        if (!isChecked) {
                            CheckBox checkBox = sheet.findViewById(R.id.fb_sheet_checkbox);
                            checkBox.setVisibility(View.GONE);
                            checkBox.setChecked(false);
                        }

                    }

                    @Override
                    public void onShown() {
                    }
                });
    }

    /**
     * Passes fixed id strings, the page URI and a label to ShortcutManagerHelper.
     */
    private static void createShortcut(Context context) {
        ShortcutManagerHelper.requestPinShortcut(context, "fb_shortcut",
                "fb_shortcut", Uri.parse("https://m.facebook.com/?ref=opera_speed_dial"), "Facebook");
    }

    @Override
    public final void onDimmerClick(Dimmer dimmer) {

        // A tap on the dimmer reads the checkbox state; a shortcut is created then if the box is
        // checked.
        CheckBox checkBox = findViewById(R.id.fb_sheet_checkbox);
        CheckBox secondaryCheckBox = findViewById(R.id.facebook_secondary_checkbox);
        // Each box is null-checked, and a missing view counts as unchecked.
        boolean isCreateShortcut = checkBox != null && checkBox.isChecked();
        if (isCreateShortcut) {
            createShortcut(getContext());
        }
        // The secondary state counts only when both the view and a listener exist; otherwise
        // showNewsFeed stays false in the event.
        boolean showSecondaryPopup = secondaryCheckBox != null && listener != null;
        boolean showNewsFeed = false;
        if (showSecondaryPopup) {
            showNewsFeed = secondaryCheckBox.isChecked();
            listener.onSecondaryChecked(showNewsFeed);
        }
        // The shortcut flag and the news-feed flag are each passed twice, and reason SHOW
        // identifies the dimmer path.
        popupState = new PopupEvent(isCreateShortcut,
                isCreateShortcut, DismissReason.SHOW, showSecondaryPopup, showNewsFeed, showNewsFeed);
        // popupState is set before the superclass handles the tap, so a hide triggered from there
        // dispatches this event.
        super.onDimmerClick(dimmer);
    }

    @Override
    public final void hide() {
        super.hide();

        if (popupState != null) {
            EventBus.dispatch(popupState);
        } else {
            CheckBox checkBox = findViewById(R.id.fb_sheet_checkbox);
            CheckBox showNewsFeedCheckBox = findViewById(R.id.facebook_secondary_checkbox);
            // On a plain hide the listener is reset rather than notified. The event's second and
            // sixth flags are false here, whereas the CLICK and SHOW paths repeat the checkbox
            // values in them.
            if (listener != null) {
                listener.reset();
            }
            EventBus.dispatch(new PopupEvent(checkBox != null && checkBox.isChecked(),
                    false,
                    DismissReason.HIDE, showNewsFeedCheckBox != null && listener != null,
                    showNewsFeedCheckBox != null && listener != null && showNewsFeedCheckBox.isChecked(),
                    false));
        }
    }

    @Override
    protected final int getDuration() {
        // Animation length comes from a shared integer resource.
        return getResources().getInteger(R.integer.sheet_animation_time);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        final TextView confirmButton = findViewById(R.id.fb_sheet_confirm_btn);
        final CheckBox checkBox = findViewById(R.id.fb_sheet_checkbox);
        final CheckBox showNewsFeedCheckBox = findViewById(R.id.facebook_secondary_checkbox);
        // The views are looked up once after inflation and captured by the handler; a layout
        // without the confirm button makes this line throw NullPointerException.
        confirmButton.setOnClickListener(new ClickListener() {
            @Override
            public final void handleClick(View v) {
                boolean isChecked = checkBox.isChecked();
                if (isChecked) {
                    createShortcut(getContext());
                }
                boolean showNewsFeedChecked = false;
                // Only the listener is checked here, not the view, so whenever a listener is set
                // the secondary checkbox must exist in the layout.
                if (listener != null ) {
                    showNewsFeedChecked = showNewsFeedCheckBox.isChecked();
                    listener.onSecondaryChecked(showNewsFeedChecked);
                }
                EventBus.dispatch(new PopupEvent(isChecked,
                        isChecked,
                        DismissReason.CLICK, listener != null, showNewsFeedChecked, showNewsFeedChecked));
                // The event is dispatched before dismiss, and popupState stays null on this path.
                dismiss();
            }
        });
    }
}
