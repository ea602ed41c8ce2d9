/*
 * Base row for one autocomplete suggestion. bind stores the suggestion and listener, wires clicks,
 * picks an icon from the suggestion type and draws the text. Subclasses supply the text through
 * getSuggestionText, which refreshText writes to the suggestion_text view, and react to typed
 * input in setQuery, often through highlightQuery or highlightMatch, which tint the first match in
 * the accent color. An optional subtitle set by setSubtitle is folded into the text by
 * decorateText through a format string. bind must run before refreshText, getSuggestionText or a
 * click, since these read the stored suggestion and listener.
 */
package com.opera.android.suggestions;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.autocomplete.Suggestion;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;

import java.util.Locale;

import unnamed.FeatureFlags;
import unnamed.StringUtils;
import unnamed.SuggestionListener;

public abstract class SuggestionView extends LayoutDirectionLinearLayout
		implements View.OnClickListener
{
	private Suggestion suggestion;
	/**
	 * Null when no subtitle is set, never empty text; decorateText relies on this.
	 */
	private CharSequence subtitle;
	private SuggestionListener listener;

	public SuggestionView(Context context)
	{
		super(context);
	}

	public SuggestionView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SuggestionView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		this(context, attrs);
	}

	protected final String decorateText(String text)
	{
		// Without a subtitle the text is returned unchanged.
		if (subtitle == null) {
			return text;
		}
		return getResources().getString(R.string.suggestion_content_description_format, text, subtitle);
	}

	protected final void highlightMatch(TextView title, CharSequence query, CharSequence text)
	{
		final String q = query.toString();
		final String s = text.toString();
		final int len = s.length();

		SpannableString spannable = new SpannableString(decorateText(s));

		if (!q.isEmpty()) {
			final String qnorm = q.toLowerCase(Locale.getDefault());
			final String snorm = s.toLowerCase(Locale.getDefault());

			int start = snorm.indexOf(qnorm, 0);
			start = Math.min(start, len);
			// indexOf returns -1 when nothing matches, which leaves the text without a span.
			if (start >= 0) {
				int end = Math.min(start + qnorm.length(), len);
				// Skips a zero-length span when the clamped end equals the start.
				if (start != end) {
					spannable.setSpan(new AccentColorStyleSpan(),
							start, end, 0);
				}
			}
		}

		title.setText(spannable);
	}

	public void bind(Suggestion suggestion, SuggestionListener listener)
	{
		this.suggestion = suggestion;
		this.listener = listener;

		// A child button, if present, is told apart from the row in onClick.
		View addSearchButton = findViewById(R.id.suggestion_add_search_button);
		// Layouts without the add-search button skip that wiring.
		if (addSearchButton != null) {
			addSearchButton.setOnClickListener(this);
		}
		this.setOnClickListener(this);

		// Set the icon.
		ImageView icon = (ImageView) findViewById(R.id.suggestion_icon);
		int resource;
		// The three search kinds share one icon. Any type not listed here falls back to the URL
		// icon.
		switch (this.suggestion.type) {
			case BOOKMARK:
				resource = R.string.icon_suggestion_bookmark;
				break;
			case FAVORITE:
				resource = R.string.icon_suggestion_favorite;
				break;
			case HISTORY:
				resource = R.string.icon_suggestion_history;
				break;
			case SEARCH:
			case SEARCH_SUGGESTION:
			case SEARCH_FOR_URL:
				resource = R.string.icon_suggestion_search;
				break;
			case TRENDING_SEARCH:
				resource = R.string.icon_suggestion_trending;
				break;
			default:
				resource = R.string.icon_suggestion_url;
				break;
		}
		icon.setImageResource(resource);

		refreshText();
	}

	public abstract void setQuery(CharSequence query);

	/**
	 * Stores the subtitle that decorates the suggestion text; empty text clears it.
	 *
	 * @param subtitle - summary
	 */
	public void setSubtitle(CharSequence subtitle)
	{
		this.subtitle = TextUtils.isEmpty(subtitle) ? null : subtitle;
	}

	protected String getSuggestionText()
	{
		return suggestion.getString();
	}

	protected final void highlightQuery(CharSequence query)
	{
		// The query is normalized with the same normalizeUrl call that URLSuggestionView applies
		// to its text, so both sides are compared in one form.
		final String q = StringUtils.normalizeUrl(query.toString());
		highlightMatch((TextView) findViewById(R.id.suggestion_text), q, getSuggestionText());
	}

	protected String getSuggestionTitle()
	{
		return suggestion.getTitle();
	}

	protected final void refreshText()
	{
		((TextView) findViewById(R.id.suggestion_text)).setText(getSuggestionText());
	}

	@Override
	public void onClick(View v)
	{
		// The add-search button is recognized by its id. Any other view, including the row itself,
		// counts as a row click.
		if (v.getId() == R.id.suggestion_add_search_button) {
			listener.onSuggestionButtonClicked(suggestion);
		} else {
			listener.onSuggestionClicked(suggestion);
		}
	}

	/**
	 * Keeps the normal typeface and only paints the matched characters in the accent color read
	 * from the feature flags.
	 */
	static class AccentColorStyleSpan extends StyleSpan
	{
		public AccentColorStyleSpan()
		{
			super(Typeface.NORMAL);
		}

		@Override
		public void updateDrawState(TextPaint ds)
		{
			ds.setColor(FeatureFlags.getAccentColor());
		}
	}
}
