/*
 * Tracks whether the text was typed by the user: a text watcher calls markEdited on every change,
 * and setUrl raises settingText around its own setText so that change is not counted.
 */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.ObservableEditText;

/**
 * The address field. Once the user types in it, it no longer shows the page's address but
 * what was typed, until it is set again.
 */
public class UrlField extends ObservableEditText {
    private boolean edited;
    /**
     * True only during setUrl's setText, so changes made there do not count as edits.
     */
    private boolean settingText;

    public UrlField(Context context) {
        this(context, null);
    }

    public UrlField(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new UrlFieldTextWatcher(this));
    }

    /**
     * Called for every change of the text.
     */
    static void markEdited(UrlField field) {
        if (!field.settingText) {
            field.edited = true;
        }
    }

    /**
     * Shows an address that the user did not type.
     */
    public final void setUrl(CharSequence url) {
        settingText = true;
        setText(url);
        settingText = false;
        // Reset after settingText is lowered, so the field ends up unedited even though the
        // watcher ran.
        edited = false;
    }

    public final boolean isEdited() {
        return edited;
    }
}
