/*
 * Builds a vertical setting row by inflating a layout that holds a title, an edit text and two
 * buttons, then fills the edit text from a supplier. Every constructor runs initViews, which gives
 * each button a different listener that receives this view, takes the title from the first
 * styleable attribute when it is set, and loads the text. setTextProvider replaces the supplier
 * and reloads the text at once; updateText can also be called later to refresh it.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opera.android.R;

import unnamed.ConfirmClickListener;
import unnamed.SaveClickListener;
import unnamed.TextValidator;
import unnamed.ThrowingSupplier;

public class EditTextSettingView extends LayoutDirectionLinearLayout {

    public Runnable callback;

    public EditTextSettingView(Context context) {
        super(context);
        initViews(null);
    }

    public EditTextSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public EditTextSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    private TextView titleView;
    public EditText editText;

    private void initViews(AttributeSet attrs) {
        inflate(getContext(), R.layout.edit_text_setting_view, this);
        setOrientation(LinearLayout.VERTICAL);

        titleView = (TextView) findViewById(R.id.editTextSettingTitle);
        editText = (EditText) findViewById(R.id.editTextSettingText);

        StylingButton saveButton1 = (StylingButton) findViewById(R.id.editTextSettingSaveButton1);
        StylingButton saveButton2 = (StylingButton) findViewById(R.id.editTextSettingSaveButton2);

        saveButton1.setOnClickListener(new SaveClickListener(this, saveButton1));
        saveButton2.setOnClickListener(new ConfirmClickListener(this));


        // The Context-only constructor passes null, so that view keeps the title from the inflated
        // layout.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.EditTextSettingView);
            try {
                if (a.hasValue(0)) {
                    titleView.setText(a.getText(0));
                }
            } finally {
                a.recycle();
            }
        }

        // No provider is set yet during construction, so this clears the edit text to an empty
        // string.
        updateText();
    }

    static public final void enableButton(StylingButton v) {
        v.setEnabled(true);
    }

    public final void updateText() {
        editText.setText(textProvider != null? textProvider.get() : "");
    }

    public ThrowingSupplier<String> textProvider;
    public final void setTextProvider(ThrowingSupplier<String> textProvider) {
        this.textProvider = textProvider;
        updateText();
    }

    public TextValidator onChangeListener;
}
