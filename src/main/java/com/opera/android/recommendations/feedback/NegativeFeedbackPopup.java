/*
 * Shows a bottom sheet with one button per NegativeFeedbackItem, each showing the item's icon,
 * title and description. create inflates these rows into the container inside onCreated. Tapping a
 * row disables the whole popup, runs the item's action and dismisses the sheet. setEnabled is
 * overridden so that disabling the popup also disables each row.
 */
package com.opera.android.recommendations.feedback;

import com.opera.android.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.sheet.BottomSheet;
import com.opera.android.sheet.Sheet;

import java.util.List;

import unnamed.NegativeFeedbackItem;
import unnamed.SheetBuilder;
import unnamed.SheetLifecycleListener;

public class NegativeFeedbackPopup extends BottomSheet {

    /**
     * Found in onFinishInflate; setEnabled reads it, so it has to be set before setEnabled is
     * called.
     */
    ViewGroup container;

    public NegativeFeedbackPopup(Context context) {
        super(context);
    }

    public NegativeFeedbackPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NegativeFeedbackPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static SheetBuilder create(final List<NegativeFeedbackItem> items) {
        return new SheetBuilder(R.layout.negative_feedback_popup, new SheetLifecycleListener() {
            @Override
            public void onFinished() {}

            @Override
            public void onCreated(Sheet sheet) {
                NegativeFeedbackPopup popup = (NegativeFeedbackPopup) sheet;
                LayoutInflater inflater = LayoutInflater.from(popup.getContext());
                // An empty list leaves the container with no buttons.
                for (NegativeFeedbackItem item : items) {
                    View view = inflater.inflate(R.layout.negative_feedback_popup_button, popup.container,
                            false);
                    StylingImageView iconView = view.findViewById(R.id.icon);
                    iconView.setImageResource(item.icon);
                    TextView titleView = view.findViewById(R.id.title);
                    titleView.setText(item.title);
                    TextView descriptionView = view.findViewById(R.id.description);
                    descriptionView.setText(item.description);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Disabling comes first, turning off every row before perform runs, so
                            // another tap on this row or any other one while the sheet closes
                            // cannot start a second action.
                            popup.setEnabled(false);
                            item.perform();
                            popup.dismiss();
                        }
                    });

                    popup.container.addView(view);
                }
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        container = findViewById(R.id.container);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Passes the flag on to each row, because disabling a parent view does not stop its
        // children from handling clicks.
        int length = container.getChildCount();
        for (int i = 0; i < length; ++i) {
            View view = container.getChildAt(i);
            view.setEnabled(enabled);
        }
    }
}
