/*
 * A text view that acts as a spinner button: clickable and focusable, with an arrow drawable.
 * Below its text it draws an underline that is thicker while focused or pressed. The underline
 * color comes from the theme's state list, or from a fixed accent color when useAccentColor is
 * set. refreshStyle reloads the line and text colors from the feature flags.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.opera.android.R;
import unnamed.CanvasUtils;
import unnamed.DrawableStateRefreshable;
import unnamed.DrawableUtils;
import unnamed.FeatureFlags;
import unnamed.ResourceUtils;

public class SpinnerButton extends StylingTextView implements DrawableStateRefreshable {

	private final int unfocusedHeight;
	private final int focusedHeight;
	private final int bottomInset;
	private ColorStateList colorStates;
	private final int accentColor;
	/**
	 * When true, the underline uses accentColor instead of the state-dependent color.
	 */
	private boolean useAccentColor;

	public SpinnerButton(final Context context) {
		this(context, null);
	}

	public SpinnerButton(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SpinnerButton(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		setClickable(true);
		setFocusable(true);

		// These dimensions set the inset from the bottom edge and the underline thickness when
		// inactive and when active.
		bottomInset = getResources()
				.getDimensionPixelSize(R.dimen.spinner_button_drawable_padding);
		unfocusedHeight = getResources()
				.getDimensionPixelSize(R.dimen.spinner_button_icon_size);
		focusedHeight = getResources()
				.getDimensionPixelSize(R.dimen.spinner_button_padding_end);
		accentColor = ResourceUtils.getColor(getContext(), R.color.spinner_button_accent);

		// Runs before any draw so that colorStates, which onDraw reads, is loaded.
		refreshStyle();
		setDrawables(null, DrawableUtils.getDrawable(getContext(), R.string.icon_spinner_arrow),
				true);
	}

	@Override
	public final void refreshStyle() {
		super.refreshStyle();

		colorStates = FeatureFlags.getLineColors(getContext());
		applyTextColors(FeatureFlags.getTextColors(getContext()));
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		// Pressing alone also counts as active, so the thicker line shows during a touch.
		final boolean active = isFocused() || isPressed();
		final int scrollX = getScrollX();
		// Top edge of the underline
		final int underlineBottom = getHeight() - bottomInset;
		final int underlineHeight = active ? focusedHeight : unfocusedHeight;
		// Looked up for the current drawable state, with 0 when no entry matches.
		final int color =
				useAccentColor ? accentColor : colorStates.getColorForState(getDrawableState(), 0);

		// Adding scrollX keeps the line fixed within the view while text scrolls. Width 200,
		// padding 16 on each side and height 48 with an 8px inset gives x 16 to 184, starting at y
		// 40.
		CanvasUtils.drawRect(canvas,
				getPaddingLeft() + scrollX,
				underlineBottom,
				scrollX + getWidth() - getPaddingRight(),
				underlineBottom + underlineHeight,
				color);
	}

}
