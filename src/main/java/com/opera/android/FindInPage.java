/*
 * Builds a text field with Previous and Next buttons the first time the bar opens, and remembers
 * the tab it searches. Each text change runs a new find on the tab's page, while the keyboard's
 * action and the buttons step between matches. close cancels the find, hides the bar and gives its
 * place back to the action bar. Every action does nothing while no tab with a page is set.
 */
package com.opera.android;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opera.android.bar.ActionBar;

import unnamed.BrowserPage;
import unnamed.Tab;

/**
 * The find-in-page bar that takes the action bar's place: the typed text is searched in the tab's
 * page, the search key and Next go to the next match, Previous to the one before.
 */
public class FindInPage extends LinearLayout implements TextWatcher, TextView.OnEditorActionListener,
        View.OnClickListener {
    public ActionBar actionBar;
    private EditText input;
    private Button previous;
    /**
     * Null while the bar is closed; page() reads the page through it on every call, so if the
     * tab's page changes the bar follows it.
     */
    private Tab tab;

    public FindInPage(Context context) {
        this(context, null);
    }

    public FindInPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Shows the bar for a tab, with the keyboard in the text field.
     */
    public final void open(Tab tab) {
        // Set before the text is cleared, because clearing calls afterTextChanged, which must
        // already find this tab's page.
        this.tab = tab;
        // The views are built only on the first open; later opens reuse them.
        if (input == null) {
            input = new EditText(getContext());
            input.setSingleLine(true);
            input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            input.addTextChangedListener(this);
            input.setOnEditorActionListener(this);
            addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            // Kept to tell the buttons apart in onClick; Next needs no field, because any other
            // click means next.
            previous = addButton(R.string.find_in_page_previous);
            addButton(R.string.find_in_page_next);
        }
        // Every open starts with an empty query, and this also runs find with the empty string on
        // the new page.
        input.setText("");
        setVisibility(View.VISIBLE);
        input.requestFocus();
    }

    public final void close() {
        BrowserPage page = page();
        if (page != null) {
            page.cancelFind();
        }
        setVisibility(View.GONE);
        // Cleared only after cancelFind, which needs the page that is reached through it.
        tab = null;
        if (actionBar != null) {
            actionBar.setMode(0);
        }
    }

    private Button addButton(int text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(this);
        addView(button);
        return button;
    }

    private BrowserPage page() {
        return tab != null ? tab.getPage() : null;
    }

    @Override
    public void afterTextChanged(Editable text) {
        BrowserPage page = page();
        if (page != null) {
            // Every keystroke starts a fresh search for the whole text.
            page.find(text.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        BrowserPage page = page();
        if (page != null) {
            page.findNext();
        }
        // Always true, so the keyboard does not run its own default action for the search key.
        return true;
    }

    @Override
    public void onClick(View view) {
        BrowserPage page = page();
        if (page == null) {
            return;
        }
        if (view == previous) {
            page.findPrevious();
        } else {
            page.findNext();
        }
    }
}
