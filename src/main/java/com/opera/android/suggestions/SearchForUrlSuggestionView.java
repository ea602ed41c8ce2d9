/*
 * Shows a suggestion row whose text is the suggestion string filled into the search_for_url_format
 * resource string. setQuery is a no-op, so typed input is never highlighted in this row.
 */
package com.opera.android.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.opera.android.R;

public class SearchForUrlSuggestionView extends SuggestionView implements View.OnClickListener
{
	public SearchForUrlSuggestionView(Context context)
	{
		super(context);
	}

	public SearchForUrlSuggestionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SearchForUrlSuggestionView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void setQuery(CharSequence query)
	{
		// This class will not set query
	}

	@Override
	protected final String getSuggestionText()
	{
		// The base class text becomes the single format argument, so any change to the suggestion
		// string shows up inside the localized template.
		return getResources().getString(R.string.search_for_url_format, super.getSuggestionText());
	}
}
