/*
 * A settings row with a title, an optional status line and a switch, built from an inflated layout
 * in the three-argument constructor that the other two delegate to. The switch holds the checked
 * state, Checkable calls go straight to it, and a tap anywhere on the row toggles it while it is
 * enabled. Changes of the switch reach the public listener through one shared checked-change
 * callback, except those made through setCheckedQuietly. Attributes are applied during
 * construction before that callback is attached.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingTextView;

import unnamed.OnSwitchChangedListener;
import unnamed.TypedArrayUtils;

public class SwitchButton extends LayoutDirectionLinearLayout implements
        Checkable {
    /**
     * Reports the row itself, not the compound button, to listener; with a null listener the event
     * is dropped.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton compoundButton,
                boolean checked) {
            if (listener != null) {
                SwitchButton.this.listener.onSwitchChanged(SwitchButton.this);
            }
        }
    };
    private final StylingTextView title;
    private final TextView subtitle;
    final SwitchCompat switchView;
    /**
     * Set by callers; notified on each checked change while checkedListener is attached to the
     * switch.
     */
    public OnSwitchChangedListener listener;


    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.settings_sliding_item, this);

        this.title = (StylingTextView) findViewById(R.id.settings_title);
        this.subtitle = (TextView) findViewById(R.id.settings_status);
        this.switchView = (SwitchCompat) findViewById(R.id.settings_switch);

        // Starts with the status line gone, matching a row that has no status attribute.
        this.setSubtitle("");

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.SettingsStatusButton);
            if (typedArray.hasValue(R.styleable.SettingsStatusButton_data_title)) {
                this.setTitle(TypedArrayUtils.getString(typedArray, R.styleable.SettingsStatusButton_data_title));
            }
            if (typedArray.hasValue(R.styleable.SettingsStatusButton_data_status)) {
                this.setSubtitle(TypedArrayUtils.getString(typedArray, R.styleable.SettingsStatusButton_data_status));
            }
            if (typedArray.hasValue(R.styleable.SettingsStatusButton_data_checked)) {
                // Applied before the checked listener is attached below, so the initial state from
                // XML notifies nobody.
                this.switchView.setChecked(typedArray.getBoolean(R.styleable.SettingsStatusButton_data_checked, false));
            }
            typedArray.recycle();
        }


        this.switchView.setOnCheckedChangeListener(this.checkedListener);

        // Row taps toggle through the switch, which fires checkedListener; they do nothing while
        // the switch is disabled.
        this.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (SwitchButton.this.switchView.isEnabled()) {
                    SwitchButton.this.toggle();
                }
            }
        });
    }

    /**
     * Empty text hides the status line and centers the title; other text shows it and moves the
     * title to the bottom. The argument must not be null, as its length is read.
     */
    public final void setSubtitle(CharSequence subtitleStr) {
        this.title.setVerticalGravity(subtitleStr.length() == 0 ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM);

        this.subtitle.setVisibility(subtitleStr.length() == 0 ? GONE : VISIBLE);
        this.subtitle.setText(subtitleStr);
    }

    private void setTitle(String string) {
        this.title.setText(string);
    }

    public final void setTitle(int stringId) {
        this.setTitle(this.getContext().getString(stringId));
    }

    // Changes the switch state without notifying the checked listener.
    public final void setCheckedQuietly(boolean checked) {
        this.switchView.setOnCheckedChangeListener(null);
        this.switchView.setChecked(checked);
        this.switchView.setOnCheckedChangeListener(this.checkedListener);
    }

    public final void setSubtitle(int stringId) {
        this.setSubtitle(this.getContext().getString(stringId));
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        // The large minimum height applies only while both lines are visible, which needs a
        // non-empty subtitle.
        boolean twoWayMode = title.getVisibility() == VISIBLE && subtitle.getVisibility() == VISIBLE;
        int dimensionId = twoWayMode ? R.dimen.settings_item_min_height_large : R.dimen.settings_item_min_height_small;
        return getResources().getDimensionPixelSize(dimensionId);
    }

    @Override
    public boolean isChecked() {
        return switchView.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        // Unlike setCheckedQuietly, this notifies listener when the state actually changes.
        switchView.setChecked(checked);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Keeps the switch's own touch handling in line with the row's.
        switchView.setClickable(clickable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        title.setEnabled(enabled);
        subtitle.setEnabled(enabled);
        switchView.setEnabled(enabled);
    }

    @Override
    public void toggle() {
        switchView.toggle();
    }
}
