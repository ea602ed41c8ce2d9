/*
 * Subclass of the package's CheckBox that keeps only the context-and-attributes constructor, the
 * one layout inflation calls.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The checkbox of a drop-down menu item.
 */
public class DropDownCheckbox extends CheckBox {
    public DropDownCheckbox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
