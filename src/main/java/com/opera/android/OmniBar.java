/*
 * Connects the address and search fields to a SearchFieldListener: focus, clicks and text changes
 * are reported to it, and entered text goes through submit to submitListener. setUrl keeps the
 * page's state in fields and writes the URL to the address field unless the user is typing there.
 * setup must run before any other method, because it finds or creates both fields and stores the
 * listener that the other methods call.
 */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.opera.android.custom_views.ObservableEditText;

import unnamed.SearchFieldListener;
import unnamed.SecurityState;
import unnamed.Tab;
import unnamed.TabList;
import unnamed.TextSubmitListener;
import unnamed.UiManager;

/**
 * The address and search fields of the toolbar. Typing in the search field expands search
 * mode; the address field shows the active tab's URL and opens what is entered.
 */
public class OmniBar extends LinearLayout implements ObservableEditText.Listener {
    private static final int SEARCH_FIELD_ID = R.id.search_query_field;
    private static final int URL_FIELD_ID = R.id.url_field;

    public UiManager uiManager;
    /** The view that hints about the omnibar point at. */
    public View hintAnchor;
    /** Takes what is entered: an address opens, other text is searched. */
    public TextSubmitListener submitListener;
    /**
     * Set only by setup; the handlers call it without a null check.
     */
    private SearchFieldListener listener;
    private ViewGroup suggestionContainer;
    private TabList tabs;
    private ObservableEditText urlField;
    private ObservableEditText searchField;
    /**
     * The last values given to setUrl; they are kept even while typed text is shown, and only
     * showDebugInfo reads them.
     */
    private String url;
    private SecurityState securityState;
    private boolean errorPage;

    public OmniBar(Context context) {
        this(context, null);
    }

    public OmniBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call once the layout is in place, before any other method; it also makes the address field
     * the anchor for hints.
     */
    public final void setup(SearchFieldListener listener, ViewGroup suggestionContainer, TabList tabs) {
        this.listener = listener;
        this.suggestionContainer = suggestionContainer;
        this.tabs = tabs;
        urlField = findField(URL_FIELD_ID);
        searchField = findField(SEARCH_FIELD_ID);
        hintAnchor = urlField;
        urlField.addListener(this);
        searchField.addListener(this);
        TextView.OnEditorActionListener submit = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // One handler serves both fields: Go, Search or a hardware Enter submits the
                // field's text.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    submit(v.getText().toString());
                    return true;
                }
                // Returning false leaves any other action to the field itself.
                return false;
            }
        };
        urlField.setOnEditorActionListener(submit);
        searchField.setOnEditorActionListener(submit);
        searchField.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // OmniBar.this reaches the bar's listener field from inside the anonymous class.
                OmniBar.this.listener.onSearchFieldClicked(searchField);
            }
        });
    }

    /**
     * Uses the field of the layout, or adds one when the layout has none.
     */
    private ObservableEditText findField(int id) {
        // The cast takes for granted that any view with this id in the layout is an
        // ObservableEditText.
        ObservableEditText field = (ObservableEditText) findViewById(id);
        if (field == null) {
            field = new ObservableEditText(getContext());
            field.setId(id);
            field.setSingleLine(true);
            // A field created here takes an equal share of the row's spare width.
            addView(field, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return field;
    }

    public final ObservableEditText getUrlField() {
        return urlField;
    }

    public final ObservableEditText getSearchField() {
        return searchField;
    }

    public final void setSearchButtonVisible(boolean visible) {
        searchField.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows a page's URL in the address field.
     *
     * @param replaceTyped whether text the user is typing is replaced
     * @param selectAll whether the URL is selected, ready to be typed over
     */
    public final void setUrl(String url, boolean replaceTyped, boolean selectAll, SecurityState securityState,
            boolean errorPage) {
        this.url = url;
        this.securityState = securityState;
        this.errorPage = errorPage;
        // Example: while the user types in the focused address field, a call with replaceTyped
        // false stores the new URL but leaves the text alone; refresh does not change it either,
        // and a later call with replaceTyped true shows it.
        if (replaceTyped || !urlField.isFocused()) {
            urlField.setText(url);
            if (selectAll) {
                urlField.selectAll();
            }
        }
    }

    public final void clearUrl() {
        url = null;
        securityState = null;
        errorPage = false;
        // Unlike setUrl, this empties the field even while the user is typing in it.
        urlField.setText("");
    }

    public final void setText(CharSequence text) {
        // Text goes to the search field only when it has the focus; otherwise, even when neither
        // field is focused, it goes to the address field.
        ObservableEditText field = searchField.isFocused() ? searchField : urlField;
        field.setText(text);
        // The cursor is placed after the new text.
        field.setSelection(field.length());
    }

    /**
     * Runs a search for what was typed, with the default search engine, in the active tab.
     */
    public final void search(String query) {
        searchField.setText(query);
        listener.onSearchCommitted();
        // The fields give up the focus, as for an address, so they show the tab's page again.
        listener.onSearchDismissed();
        // Both listener calls come before the query is handed to the active tab.
        tabs.getActiveTab().search(query, false, 0);
    }

    /**
     * Shows the active tab's URL again, dropping anything half typed.
     */
    public final void refresh() {
        Tab tab = tabs != null ? tabs.getActiveTab() : null;
        // Does nothing while the user types in the address field, so typed text survives;
        // replaceTyped can be true because the focus has already been checked here.
        if (tab != null && !urlField.isFocused()) {
            setUrl(tab.getUrl(), true, false, tab.getSecurityState(), tab.isErrorPage());
        }
    }

    public final void showDebugInfo() {
        Toast.makeText(getContext(), "url=" + url + " security=" + securityState + " error=" + errorPage,
                Toast.LENGTH_LONG).show();
    }

    private void submit(String text) {
        // Empty or whitespace-only text is dropped without telling anyone.
        if (text.trim().isEmpty()) {
            return;
        }
        // The listener hears of the commit before the text is handed on to be opened or searched.
        listener.onSearchCommitted();
        submitListener.onSubmit(text);
    }

    @Override
    public void onTextChanged(ObservableEditText text) {
        listener.onSearchTextChanged(text, text.getText());
    }

    @Override
    public void onFocusChanged(ObservableEditText text, boolean focused) {
        if (focused) {
            listener.onSearchFieldClicked(text);
        } else if (!urlField.isFocused() && !searchField.isFocused()) {
            listener.onSearchDismissed();
        }
    }
}
