/*
 * A settings row showing a title and an optional status line beneath it, inflated into this linear
 * layout by init, which every constructor calls. Optional XML attributes supply the title, the
 * status text and a line mode. The status text also sets the title's vertical placement and the
 * row's minimum height, and enabling or disabling the row passes that state to both text views.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingTextView;

import unnamed.StatusMode;
import unnamed.TypedArrayUtils;

public class StatusButton extends LayoutDirectionLinearLayout {
    /**
     * Line mode, starting at SINGLE_LINE; init replaces it only when the XML attribute is present.
     */
    public int mode = StatusMode.SINGLE_LINE;

    private StylingTextView title;
    private TextView subtitle;

    public StatusButton(Context context) {
        super(context);
        init(context, null);
    }

    public StatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StatusButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Must run before any setter, since title and subtitle stay null until the layout is inflated
     * and looked up here.
     */
    private void init(Context ctx, AttributeSet attrs) {
        LayoutInflater.from(ctx).inflate(R.layout.settings_item_title_status, this);
        title = (StylingTextView) findViewById(R.id.settings_title);
        subtitle = (TextView) findViewById(R.id.settings_status);

        // Starts with the status line gone and the title centered, so a row without a status
        // attribute shows one line.
        setSubtitle("");

        if (attrs != null) {
            TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.SettingsStatusButton);
            if (typedArray.hasValue(R.styleable.SettingsStatusButton_data_title)) {
                setTitle(TypedArrayUtils.getString(typedArray, R.styleable.SettingsStatusButton_data_title));
            }
            if (typedArray.hasValue(R.styleable.SettingsStatusButton_data_status)) {
                setSubtitle(TypedArrayUtils.getString(typedArray, R.styleable.SettingsStatusButton_data_status));
            }

            // The attribute stores the mode as its zero-based ordinal.
            int val = typedArray.getInteger(R.styleable.SettingsStatusButton_data_mode, this.mode - 1);
            // Passing mode - 1 as the default makes a missing attribute compare equal and leave
            // mode unchanged; a value matching neither ordinal falls back to SINGLE_LINE.
            if (val != (this.mode - 1)) {
                if (val == (StatusMode.SINGLE_LINE - 1)) {
                    this.mode = StatusMode.SINGLE_LINE;
                } else if (val == (StatusMode.MULTI_LINE - 1)) {
                    this.mode = StatusMode.MULTI_LINE;
                } else {
                    this.mode = StatusMode.SINGLE_LINE;
                }
            }
            typedArray.recycle();
        }
    }

    public void setTitle(String string) {
        title.setText(string);
    }

    public final void setTitle(int stringId) {
        setTitle(getContext().getString(stringId));
    }

    /**
     * subtitleStr must not be null since its length is read. Empty text hides the status line and
     * centers the title; other text shows it and drops the title to the bottom of its space.
     */
    public final void setSubtitle(CharSequence subtitleStr) {
        title.setVerticalGravity(subtitleStr.length() == 0 ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM);
        subtitle.setVisibility(subtitleStr.length() == 0 ? GONE : VISIBLE);
        subtitle.setText(subtitleStr);
    }

    public final String getTitle() {
        return title.getText().toString();
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        // After setSubtitle("") the subtitle is GONE, so the small minimum height is used.
        boolean twoWayMode = title.getVisibility() == VISIBLE && subtitle.getVisibility() == VISIBLE;
        int dimensionId = twoWayMode ? R.dimen.settings_item_min_height_large : R.dimen.settings_item_min_height_small;
        return getResources().getDimensionPixelSize(dimensionId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        title.setEnabled(enabled);
        subtitle.setEnabled(enabled);
    }
}
