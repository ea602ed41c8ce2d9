/*
 * EditText that fans out two events to a list of listeners. A TextWatcher set in the constructor
 * reports every finished edit, and an onFocusChanged override reports focus gains and losses. Both
 * loops walk a copy of the list, so listeners can add or remove listeners while being told.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * An edit text that tells its listeners about text and focus changes.
 */
public class ObservableEditText extends EditText {
    /**
     * Hears the changes of an {@link ObservableEditText}.
     */
    public interface Listener {
        void onTextChanged(ObservableEditText text);

        void onFocusChanged(ObservableEditText text, boolean focused);
    }

    /**
     * No duplicate check: a listener added twice is told twice.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public ObservableEditText(Context context) {
        this(context, null);
    }

    public ObservableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered in the constructor, so every text change, including ones made in code,
        // reaches the listeners.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A copy is iterated so a listener can remove itself without breaking the loop.
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.onTextChanged(ObservableEditText.this);
                }
            }
        });
    }

    public final void addListener(Listener listener) {
        listeners.add(listener);
    }

    public final void removeListener(Listener listener) {
        // Removes one occurrence; a listener added twice needs two removals.
        listeners.remove(listener);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The list is null while the super constructor runs.
        if (listeners != null) {
            // Iterates a copy for the same reason as the text loop.
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onFocusChanged(this, focused);
            }
        }
    }
}
