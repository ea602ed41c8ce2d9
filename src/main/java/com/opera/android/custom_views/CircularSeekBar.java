/*
 * Draws a circular seek control: a full track ring, a progress arc that starts at the top and runs
 * clockwise, an optional fainter secondary arc, a shaded thumb at the end of the progress arc, and
 * an optional icon above the center and text label below it. Touches on the ring become an angle
 * and then a progress value, which goes to the OnSeekBarChangeListener with a null SeekBar
 * argument. Touches near the center count as clicks for clickListener instead. progressAngle and
 * secondaryProgressAngle are the shared state: setProgress, setSecondaryProgress and touch
 * handling write them, and onDraw reads them.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.opera.android.R;

import unnamed.FeatureFlags;
import unnamed.DrawableStateRefreshable;
import unnamed.SeekBarDimension;
import unnamed.LabelProvider;
import unnamed.SeekBarControl;
import unnamed.IconDrawable;
import unnamed.ColorUtils;
import unnamed.FavoriteRefresher;
import unnamed.ResourceUtils;

public class CircularSeekBar extends View implements DrawableStateRefreshable, SeekBarControl {
	private final Paint paint = new Paint();
	private final RectF arcBounds = new RectF();
	private final Rect textBounds = new Rect();
	private final PointF textOffset = new PointF();

	private SeekBarDimension arcConfig;

	private int trackColor = 0x4CFFFFFF;
	private ColorStateList trackColors;

	private int progressColor = 0xFFFFFFFF;
	private ColorStateList progressColors;

	private SeekBarDimension glowConfig;
	/**
	 * Progress in degrees clockwise from the top of the ring, 0 to 360 while progress stays within
	 * 0..max; both the progress arc sweep and the thumb position come from it.
	 */
	private float progressAngle;
	/**
	 * Drawn only while larger than progressAngle, as the span beyond it; every touch update resets
	 * it to 0.
	 */
	private float secondaryProgressAngle;

	private int max = 100;
	private OnSeekBarChangeListener seekBarListener;
	public IconDrawable iconDrawable;
	private final PointF center = new PointF();
	/**
	 * tracking is true while a drag that began on the ring moves the thumb; clickPending is true
	 * while a touch that began near the center may still end as a click.
	 */
	private boolean tracking;
	private boolean clickPending;
	private int progress;
	public LabelProvider textProvider;

	/**
	 * Text size and string for which textX and textY were last measured, so onDraw can skip
	 * measuring when neither has changed.
	 */
	private float lastTextSize;
	private String lastText;
	private float textX;
	private float textY;

	private float thumbRadius;
	private float thumbPadding;
	private float shadowRadius;
	private int thumbColor;
	private MaskFilter shadowFilter;
	private LinearGradient thumbGradient;
	private float downX;
	private float downY;
	public OnClickListener clickListener;

	public CircularSeekBar(Context context) {
		super(context);
		paint.setTextAlign(Align.LEFT);
		paint.setStrokeCap(Cap.BUTT);
		// Flag value 1 is Paint.ANTI_ALIAS_FLAG.
		paint.setFlags(1);
		thumbRadius = getResources().getDimension(R.dimen.seekbar_thumb_size);
		thumbPadding = getResources().getDimension(R.dimen.seekbar_thumb_padding);
		shadowRadius = getResources().getDimension(R.dimen.seekbar_shadow_size);
		thumbColor = ResourceUtils.getColor(getContext(), R.color.seekbar_shadow);
		shadowFilter = new BlurMaskFilter(shadowRadius, Blur.NORMAL);
		// The gradient spans y from -extent to +extent around the origin, matching the inner thumb
		// disk of radius thumbRadius - thumbPadding, so onDraw translates the canvas to the thumb
		// center before drawing with it.
		float gradientExtent = (thumbRadius - thumbPadding);
		thumbGradient = new LinearGradient(0.0F, (-gradientExtent), 0.0F, gradientExtent, ResourceUtils.getColor(getContext(), R.color.seekbar_thumb_gradient_top), ResourceUtils.getColor(getContext(), R.color.seekbar_thumb_gradient_bottom), TileMode.CLAMP);
		readAttributes(context, (AttributeSet) null);
	}

	public CircularSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Align.LEFT);
		paint.setStrokeCap(Cap.BUTT);
		paint.setFlags(1);
		thumbRadius = getResources().getDimension(R.dimen.seekbar_thumb_size);
		thumbPadding = getResources().getDimension(R.dimen.seekbar_thumb_padding);
		shadowRadius = getResources().getDimension(R.dimen.seekbar_shadow_size);
		thumbColor = ResourceUtils.getColor(getContext(), R.color.seekbar_shadow);
		shadowFilter = new BlurMaskFilter(shadowRadius, Blur.NORMAL);
		float gradientExtent = (thumbRadius - thumbPadding);
		thumbGradient = new LinearGradient(0.0F, (-gradientExtent), 0.0F, gradientExtent, ResourceUtils.getColor(getContext(), R.color.seekbar_thumb_gradient_top), ResourceUtils.getColor(getContext(), R.color.seekbar_thumb_gradient_bottom), TileMode.CLAMP);
		this.readAttributes(context, attrs);
	}

	public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint.setTextAlign(Align.LEFT);
		paint.setStrokeCap(Cap.BUTT);
		paint.setFlags(1);
		thumbRadius = getResources().getDimension(R.dimen.seekbar_thumb_size);
		thumbPadding = getResources().getDimension(R.dimen.seekbar_thumb_padding);
		shadowRadius = getResources().getDimension(R.dimen.seekbar_shadow_size);
		thumbColor = ResourceUtils.getColor(getContext(), R.color.seekbar_shadow);
		shadowFilter = new BlurMaskFilter(shadowRadius, Blur.NORMAL);
		float gradientExtent = (thumbRadius - thumbPadding);
		thumbGradient = new LinearGradient(0.0F, (-gradientExtent), 0.0F, gradientExtent, ResourceUtils.getColor(getContext(), R.color.seekbar_thumb_gradient_top), ResourceUtils.getColor(getContext(), R.color.seekbar_thumb_gradient_bottom), TileMode.CLAMP);
		this.readAttributes(context, attrs);
	}

	/**
	 * Uses the glow dimension when it is set; a 0 dimension falls back to a quarter of size, e.g.
	 * 50 for a size of 200. The result is the text size and also sets the icon and label offsets.
	 */
	private float getScaledSize(float size) {
		float scaled = glowConfig.dimension;
		if (scaled == 0.0F) {
			scaled = size * 0.25F;
		}

		return scaled;
	}

	// Stores the center of the content area in the given point and returns its smaller side.
	private float layoutCenter(PointF out) {
		int contentWidth = getWidth();
		int contentHeight = getHeight();
		contentWidth -= getPaddingLeft();
		contentWidth -= getPaddingRight();
		contentHeight -= getPaddingTop();
		contentHeight -= getPaddingBottom();
		float left = (float) getPaddingLeft();
		float width = (float) contentWidth;
		float top = (float) getPaddingTop();
		float height = (float) contentHeight;
		out.set(left + width / 2.0F, top + height / 2.0F);
		// The smaller content side is the diameter budget for the ring, so a 300x200 content area
		// gives 200.
		return Math.min(contentWidth, contentHeight);
	}

	/**
	 * The previous color is passed as the default, so a state list with no entry for the current
	 * state keeps the last resolved color, and a null list leaves it unchanged.
	 */
	private int resolveColor(ColorStateList colors, int fallback) {
		if (colors != null) {
			fallback = colors.getColorForState(getDrawableState(), fallback);
		}

		return fallback;
	}

	/**
	 * Turns a touch offset from the center into a progress value, reports it to the listener and
	 * moves the arc; with no listener nothing happens, not even a redraw.
	 */
	private void updateProgressFromTouch(float dx, float dy, boolean preventWrap) {
		OnSeekBarChangeListener listener = seekBarListener;
		if (listener != null) {
			// Fraction of a full turn, clockwise from the top.
			double fraction = (3.141592653589793D - Math.atan2((double) dx, (double) dy)) / 6.283185307179586D;
			// A jump of more than half a turn is taken as crossing the top and is pinned to the
			// end nearer the current angle: at progressAngle 350, a touch at fraction 0.02 (7.2
			// degrees) differs by 342.8 and becomes 1.0, i.e. max, instead of wrapping to near 0.
			if (preventWrap && Math.abs((float) (360.0D * fraction) - progressAngle) > 180.0F) {
				fraction = progressAngle < 180.0F ? 0.0D : 1.0D;
			}

			// With screen y growing downward, a touch straight right of center (dx 1, dy 0) gives
			// atan2 = pi/2 and fraction 0.25, straight below gives 0.5 and straight left 0.75;
			// with max 100, fraction 0.25 yields 25, and the cast truncates toward zero.
			int newProgress = (int) (fraction * max);
			// Only the angle moves here; the progress field keeps its value, and ACTION_UP later
			// redraws from that field.
			seekBarListener.onProgressChanged((SeekBar) null, newProgress, true);
			setAngleFromProgress(newProgress);
			secondaryProgressAngle = 0.0F;
		}

	}

	private void setAngleFromProgress(int value) {
		progressAngle = progressToAngle(value);
		invalidate();
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		// attrs may be null, in which case the TypedArray yields the defaults below.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularSeekBar);
		// Styleable indices 1 and 3 hold the track and progress color lists, and indices 0 and 2
		// the arc and glow dimensions; a missing color leaves its list null and the field default
		// in force.
		trackColors = array.getColorStateList(1);
		progressColors = array.getColorStateList(3);
		// The arc dimension defaults to 6 dp in pixels; the glow dimension defaults to 0, which
		// getScaledSize treats as unset.
		float defaultStroke = FavoriteRefresher.dpToPx(6.0F, getContext().getResources());
		arcConfig = new SeekBarDimension(this, array, 0, defaultStroke);
		glowConfig = new SeekBarDimension(this, array, 2, 0.0F);
		array.recycle();

		// This runs even without attributes, with arcConfig and glowConfig always assigned above.
		this.updateColors();
	}

	/**
	 * The arc path runs at radius plus half the stroke, so the stroke's inner edge lies at radius;
	 * it uses the shared paint's current style and overwrites its stroke width and color.
	 */
	private void drawSegment(Canvas canvas, float cx, float cy, float radius, float strokeWidth, int color, float startAngle, float sweepAngle) {
		float outer = strokeWidth / 2.0F + radius;
		arcBounds.set((cx - outer), (cy - outer), (cx + outer), (outer + cy));
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(color);
		canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
	}

	private float computeTrackRadius(float size) {
		float strokeWidth = arcConfig.dimension;
		float thumb = thumbRadius;
		// Leaves room on each side for the larger of stroke and thumb, plus the stroke itself:
		// size 200, stroke 6, thumb 10 gives (200 - 20 - 6) / 2 = 87.
		float radius = (size - Math.max(strokeWidth, thumb) * 2.0F - strokeWidth) / 2.0F;
		return radius;
	}

	private float progressToAngle(int value) {
		// With max 100, value 25 maps to 90 degrees; max must be nonzero for a finite angle, and
		// values outside 0..max give angles outside one turn.
		return value * 360.0F / (float) max;
	}

	private void updateColors() {
		// Dimensions are refreshed before the colors so the redraw requested at the end uses
		// current values; runs from readAttributes, drawable state changes and configuration
		// changes.
		arcConfig.refreshDimension();
		glowConfig.refreshDimension();
		trackColor = resolveColor(trackColors, trackColor);
		progressColor = resolveColor(progressColors, progressColor);
		invalidate();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		updateColors();
	}

	@Override
	public int getMax() {
		return max;
	}

	@Override
	public final void onColorsChanged() {
		this.invalidate();
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		updateColors();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = this.layoutCenter(center);
		float strokeWidth = arcConfig.dimension;
		Math.max(strokeWidth, thumbRadius);
		float trackRadius = this.computeTrackRadius(size);
		int arcColor = FeatureFlags.getArcColor();
		paint.setStyle(Style.STROKE);
		this.drawSegment(canvas, center.x, center.y, trackRadius, strokeWidth, trackColor, 0.0F, 360.0F);
		// Canvas arc angles start at 3 o'clock and grow clockwise, so 270 is the top of the ring.
		this.drawSegment(canvas, center.x, center.y, trackRadius, strokeWidth, arcColor, 270.0F, progressAngle);
		if (secondaryProgressAngle > progressAngle) {
			// Alpha 102 of 255 draws the secondary span at 40 percent opacity, starting where the
			// primary arc ends.
			this.drawSegment(canvas, center.x, center.y, trackRadius, strokeWidth, ColorUtils.withAlpha(progressColor, 102), 270.0F + progressAngle, secondaryProgressAngle - progressAngle);
		}

		// The thumb center sits a little off the track radius: out by half the thumb radius, back
		// by a quarter of the stroke.
		float thumbDistance = thumbRadius / 2.0F + trackRadius - strokeWidth / 4.0F;
		// Adding 270 makes angle 0 point up before converting to radians: progressAngle 90 gives
		// 360 mod 360 = 0, so cos 1 and sin 0 place the thumb right of center.
		double thumbAngle = 6.283185307179586D * ((progressAngle + 270.0F) % 360.0D) / 360.0D;
		float thumbX = center.x + (float) Math.cos(thumbAngle) * thumbDistance;
		float thumbY = center.y + thumbDistance * (float) Math.sin(thumbAngle);
		paint.setStyle(Style.FILL);
		paint.setColor(thumbColor);
		// The shadow is a blurred disk shifted down by half the padding, drawn first so the solid
		// thumb covers all but its lower edge.
		paint.setMaskFilter(shadowFilter);
		canvas.drawCircle(thumbX, thumbPadding / 2.0F + thumbY, thumbRadius, paint);
		// The mask filter and, below, the shader are cleared after use because the same paint
		// draws the arcs and text.
		paint.setMaskFilter((MaskFilter) null);
		paint.setColor(progressColor);
		canvas.drawCircle(thumbX, thumbY, thumbRadius, paint);
		paint.setShader(thumbGradient);
		// Translating carries the gradient to the thumb, since the shader's coordinates are fixed
		// around the origin.
		int saveCount = canvas.save();
		canvas.translate(thumbX, thumbY);
		canvas.drawCircle(0.0F, 0.0F, thumbRadius - thumbPadding, paint);
		canvas.restoreToCount(saveCount);
		paint.setShader((Shader) null);
		// The icon is centered this far above the center and the label is placed this far below
		// it.
		float labelOffset = this.getScaledSize(size) * 1.2F;
		if (iconDrawable != null) {
			// The icon is a square 35 percent of size, e.g. 70 pixels for size 200, with its
			// center labelOffset above the center.
			int iconSize = (int) (0.35F * size);
			int iconLeft = (int) (center.x - iconSize / 2.0F);
			int iconTop = (int) (center.y - labelOffset - iconSize / 2.0F);
			iconDrawable.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconSize + iconTop);
			iconDrawable.setColor(progressColor);
			iconDrawable.draw(canvas);
		}

		float labelX = center.x;
		float labelY = labelOffset + center.y;
		LabelProvider provider = textProvider;
		String label;
		if (provider == null) {
			label = null;
		} else {
			label = provider.getLabel();
		}

		if (label != null) {
			paint.setStyle(Style.FILL);
			paint.setColor(progressColor);
			float textSize = this.getScaledSize(size);
			PointF offset = textOffset;
			// Reuse the cached offset while text and size are unchanged.
			if (textSize == this.lastTextSize && label.equals(this.lastText)) {
				offset.set(this.textX, this.textY);
			} else {
				paint.setTextSize(textSize);
				float textWidth = paint.measureText(label, 0, label.length());
				paint.getTextBounds(label, 0, label.length(), textBounds);
				int textHeight = textBounds.height();
				int textBottom = textBounds.bottom;
				lastTextSize = textSize;
				lastText = label;
				this.textY = (float) textHeight / 2.0F;
				// Starting left-aligned text half its width left of labelX centers it
				// horizontally, and the bounds' bottom is also subtracted from x; the baseline
				// goes half the bound height below labelY.
				this.textX = -textWidth / 2.0F - (float) textBottom;
				offset.set(this.textX, this.textY);
			}

			// The cached offset is relative, so adding the label position here gives absolute
			// coordinates while textX and textY stay relative for the next frame.
			offset = textOffset;
			offset.x = labelX + offset.x;
			offset = textOffset;
			offset.y = labelY + offset.y;
			// Text size is set again because the cached branch skips the earlier setTextSize.
			paint.setTextSize(textSize);
			canvas.drawText(label, 0, label.length(), textOffset.x, textOffset.y, paint);
		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// MeasureSpec mode 0 is UNSPECIFIED. When either side is unspecified the view becomes a
		// square of the other side's size; when both are, the height's size is used.
		if (widthMode != 0 && heightMode != 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			int size;
			if (widthMode == 0) {
				size = MeasureSpec.getSize(heightMeasureSpec);
			} else {
				size = MeasureSpec.getSize(widthMeasureSpec);
			}

			this.setMeasuredDimension(size, size);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float size = this.layoutCenter(center);
		float strokeWidth = arcConfig.dimension;
		float trackRadius = this.computeTrackRadius(size);
		float x = event.getX();
		float y = event.getY();
		float dx = x - center.x;
		float dy = y - center.y;
		int touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Touches well inside the ring count as clicks, the rest drags the thumb.
				if ((float) Math.sqrt((double) (dx * dx + dy * dy)) < trackRadius - strokeWidth * 5.0F) {
					tracking = false;
					clickPending = true;
					downX = x;
					downY = y;
				} else {
					tracking = true;
					OnSeekBarChangeListener listener = seekBarListener;
					if (listener != null) {
						listener.onStartTrackingTouch((SeekBar) null);
					}

					// A down on the ring jumps the thumb straight to the touched angle, with no
					// wrap check.
					this.updateProgressFromTouch(dx, dy, false);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture ends tracking as UP does, but is never a click.
				clickPending = false;
			case MotionEvent.ACTION_UP:
				if (tracking) {
					// On release the arc is redrawn from the progress field, showing what
					// setProgress last received rather than the raw touch angle.
					this.setAngleFromProgress(progress);
					OnSeekBarChangeListener listener = seekBarListener;
					if (listener != null) {
						listener.onStopTrackingTouch((SeekBar) null);
					}

					tracking = false;
				} else if (clickPending && clickListener != null) {
					clickListener.onClick(this);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (tracking) {
					this.updateProgressFromTouch(dx, dy, true);
				} else if (Math.max(Math.abs(x - downX), Math.abs(y - downY)) > (float) touchSlop) {
					clickPending = false;
				}
				break;
		}

		// Every event is consumed, including those outside the ring, so this view receives the
		// whole gesture.
		return true;
	}

	@Override
	public void setMax(int max) {
		// progressAngle is not recomputed here; the new max applies from the next setProgress or
		// touch.
		this.max = max;
	}

	@Override
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
		seekBarListener = listener;
	}

	@Override
	public void setProgress(int progress) {
		// Setting an unchanged value is ignored, with no redraw.
		if (progress != this.progress) {
			this.progress = progress;
			this.setAngleFromProgress(progress);
		}

	}

	@Override
	public void setSecondaryProgress(int secondaryProgress) {
		// Unlike setProgress, this always redraws, even for an unchanged value.
		secondaryProgressAngle = this.progressToAngle(secondaryProgress);
		invalidate();
	}
}
