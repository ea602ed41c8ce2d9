/*
 * Shows a URL suggestion with the trimmed, normalized URL as its main text and a title line
 * beneath it. When the suggestion has no title, one is derived from the raw URL. Typed input is
 * normalized and highlighted within the URL text.
 */
package com.opera.android.suggestions;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.autocomplete.Suggestion;

import unnamed.StringUtils;
import unnamed.SuggestionListener;

public class URLSuggestionView extends SuggestionView
{
	public URLSuggestionView(Context context)
	{
		super(context);
	}

	public URLSuggestionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public URLSuggestionView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void bind(Suggestion suggestion, SuggestionListener listener)
	{
		super.bind(suggestion, listener);

		// And the title string.
		TextView titleText = (TextView) findViewById(R.id.suggestion_title);
		// Runs after super.bind, which has already stored the suggestion that this title reads
		// from.
		titleText.setText(getSuggestionTitle());
	}

	@Override
	public void setQuery(CharSequence query)
	{
		highlightQuery(query);
	}

	@Override
	protected String getSuggestionText()
	{
		return StringUtils.normalizeUrl(StringUtils.trimUrl(super.getSuggestionText()));
	}

	@Override
	protected final String getSuggestionTitle()
	{
		String title = super.getSuggestionTitle();
		if (TextUtils.isEmpty(title)) {
			// Derives the title from the raw base class string, not from this class's trimmed and
			// normalized form.
			title = StringUtils.getUrlTitle(super.getSuggestionText());
		}

		return title;
	}
}
