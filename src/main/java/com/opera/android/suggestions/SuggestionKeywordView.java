/*
 * A clickable text view that reports a tap on its suggestion to an optional listener and posts a
 * keyword-clicked event carrying the suggestion's type on the event bus. A click does nothing
 * while no suggestion is set.
 */
package com.opera.android.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.autocomplete.Suggestion;
import com.opera.android.custom_views.StylingTextView;

import unnamed.EventBus;
import unnamed.SuggestionKeywordClickedEvent;
import unnamed.SuggestionListener;

public class SuggestionKeywordView extends StylingTextView implements View.OnClickListener
{
	private Suggestion suggestion;
	private SuggestionListener listener;

	public SuggestionKeywordView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public SuggestionKeywordView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// The view handles its own clicks, so every tap reaches onClick.
		this.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if (suggestion != null) {
			if (listener != null) {
				listener.onSuggestionClicked(suggestion);
			}
			// The event is posted even when no listener is set.
			SuggestionKeywordClickedEvent keywordClickedEvent = new SuggestionKeywordClickedEvent(suggestion.type);
			EventBus.post(keywordClickedEvent);
		}
	}
}
