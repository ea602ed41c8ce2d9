/*
 * Shows a search suggestion row whose text includes the current subtitle through decorateText.
 * setQuery does nothing, so no typed match is highlighted.
 */
package com.opera.android.suggestions;

import android.content.Context;
import android.util.AttributeSet;

public class SearchSuggestionView extends SuggestionView
{
	public SearchSuggestionView(Context context)
	{
		super(context);
	}

	public SearchSuggestionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SearchSuggestionView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void setQuery(CharSequence query)
	{
		// This class will not set query
	}

	@Override
	public final void setSubtitle(CharSequence subtitle)
	{
		super.setSubtitle(subtitle);
		// Redraws at once so that a subtitle set after bind shows up without binding again.
		refreshText();
	}

	@Override
	protected final String getSuggestionText()
	{
		return decorateText(super.getSuggestionText());
	}
}
