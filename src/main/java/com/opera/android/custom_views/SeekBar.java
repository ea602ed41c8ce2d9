/*
 * Tints the seek bar's thumb and progress layer. The tint color depends on whether the bar is
 * enabled and on tintStyle. When the feature flag allows it, the bar also adds a themed drawable
 * state. The tint is recomputed at construction, on enable changes and on refreshStyle, which
 * first refreshes the drawable state.
 */
package com.opera.android.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import com.opera.android.R;

import unnamed.DrawableStateRefreshable;
import unnamed.DrawableUtils;
import unnamed.FeatureFlags;
import unnamed.ResourceUtils;
import unnamed.TintStyle;
import unnamed.TintableView;

@SuppressLint("AppCompatCustomView")
public class SeekBar extends android.widget.SeekBar implements DrawableStateRefreshable, TintableView {

	/**
	 * The extra state merged into the drawable state when theme states are on.
	 */
	private static final int[] customStateSet = new int[] {R.attr.state_themed};
	/**
	 * Recorded by the setThumb override so updateTintColor can filter the current thumb.
	 */
	private Drawable thumbDrawable;

	/**
	 * Selects the tint color used while the seek bar is enabled.
	 */
	public int tintStyle = TintStyle.PRIMARY;

	/**
	 * Whether the tint filter is applied to the thumb.
	 */
	public boolean tintEnabled = true;

	public SeekBar(Context context) {
		this(context, null);
	}

	public SeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SeekBar);
		// Attribute index 0 holds an optional thumb resource; 0 means none, so the default thumb
		// is kept.
		int thumbDrawableId = array.getResourceId(0, 0);
		array.recycle();

		if (thumbDrawableId != 0) {
			setThumb(DrawableUtils.getDrawable(getContext(), thumbDrawableId));
		}

		updateTintColor();
	}

	public final void updateTintColor() {
		int color;
		// While enabled, the primary or secondary style color is used, and red for any other
		// style; when disabled, a fixed resource color is used regardless of style.
		if (isEnabled()) {
			if (tintStyle == TintStyle.PRIMARY) {
				color = FeatureFlags.primaryColor();
			} else if (tintStyle == TintStyle.SECONDARY) {
				color = FeatureFlags.secondaryColor();
			} else {
				color = Color.RED;
			}
		} else {
			color = ResourceUtils.getColor(getContext(), R.color.seekbar_default_tint);
		}

		final PorterDuffColorFilter filter =
				new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
		if (thumbDrawable != null) {
			// mutate keeps the filter from spreading to other drawables that share the same
			// constant state. With tintEnabled false only the thumb loses its filter; the progress
			// layer is still tinted.
			thumbDrawable.mutate().setColorFilter(tintEnabled ? filter : null);
		}
		if (getProgressDrawable() != null) {
			// The progress drawable must be a LayerDrawable that has a layer with the platform
			// progress id.
			final LayerDrawable progress = (LayerDrawable) getProgressDrawable();
			progress.findDrawableByLayerId(android.R.id.progress).mutate()
					.setColorFilter(filter);
		}
	}

	@Override
	public final void refreshStyle() {
		refreshDrawableState();
		updateTintColor();
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// Reserve space for the custom state when it applies
		int extras = FeatureFlags.hasThemeState() ? customStateSet.length : 0;
		int[] states = super.onCreateDrawableState(extras + extraSpace);
		// The merged array fits because the extra slots were reserved in the super call.
		return !FeatureFlags.hasThemeState() ? states :
				mergeDrawableStates(states, customStateSet);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		updateTintColor();
	}

	@Override
	public void setThumb(Drawable thumb) {
		super.setThumb(thumb);
		thumbDrawable = thumb;
	}
}
