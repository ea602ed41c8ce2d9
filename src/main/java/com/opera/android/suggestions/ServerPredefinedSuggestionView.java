/*
 * Shows a server-provided URL suggestion whose main text is a label built in bind from the
 * suggestion's title and text, and highlights typed input inside that label. bind must run before
 * setQuery, because the label is null until bind has set it.
 */
package com.opera.android.suggestions;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.autocomplete.Suggestion;

import java.util.Locale;

import unnamed.ServerPredefinedSuggestion;
import unnamed.SuggestionListener;

public class ServerPredefinedSuggestionView extends URLSuggestionView
{
	private String label;

	public ServerPredefinedSuggestionView(Context context)
	{
		super(context);
	}

	public ServerPredefinedSuggestionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ServerPredefinedSuggestionView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void setQuery(CharSequence query)
	{
		// Matches against the label rather than the normalized URL that the parent class would
		// use.
		highlightMatch((TextView) findViewById(R.id.suggestion_text), query, label);
	}

	@Override
	public final void bind(Suggestion suggestion, SuggestionListener listener)
	{
		super.bind(suggestion, listener);
		ServerPredefinedSuggestion pds = (ServerPredefinedSuggestion) suggestion;

		// The label is the text alone when the title is null or empty; otherwise title "News" and
		// text "x.com" give "News - x.com". Locale.US keeps the format the same on every device
		// locale.
		label = TextUtils.isEmpty(pds.title) ? pds.text :
				String.format(Locale.US, "%s - %s", pds.title, pds.text);
		// super.bind drew the text before the label was known.
		refreshText();
	}

	@Override
	protected final String getSuggestionText()
	{
		return label;
	}
}
