/*
 * Draws a progress ring split into two colored arcs, with transparent gaps cut at the two
 * boundaries between them. The ring is first painted into an offscreen bitmap, the gaps are erased
 * there with a CLEAR transfer mode, and the bitmap is then copied onto the view's canvas, so the
 * erasing touches only the ring's own pixels. The bitmap is created on the first draw and released
 * when the view stops being visible.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.R;

import unnamed.FeatureFlags;
import unnamed.DrawableStateRefreshable;
import unnamed.SnackbarUtils;
import unnamed.FavoriteRefresher;
import unnamed.ResourceUtils;

public class DataSavingsCircle extends View implements DrawableStateRefreshable {
	private final Paint paint = new Paint(1);
	private final RectF arcBounds = new RectF();
	/**
	 * Fraction of a full turn; 0.25 gives a 90 degree sweep.
	 */
	private float progress;
	private final float strokeWidth;
	private final float lineWidth;
	private Bitmap buffer;
	private Canvas bufferCanvas;
	private final Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
	private final int trackColor;
	/**
	 * Color of the part of the ring after the swept span; refreshed by onColorsChanged.
	 */
	private int progressColor = FeatureFlags.getRingColor();

	public DataSavingsCircle(Context context) {
		this((Context) context, (AttributeSet) null);
	}

	public DataSavingsCircle(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DataSavingsCircle(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		trackColor = ResourceUtils.getColor(context, R.color.download_snack_bar_progress_bar_background);
		strokeWidth = this.getResources().getDimension(R.dimen.data_savings_circle_stroke_width);
		// The gap lines are 70 percent of the stroke width.
		this.lineWidth = this.strokeWidth * 0.7F;
	}

	private static float cosDegrees(float degrees) {
		// Converts degrees to radians; -90 degrees gives cos 0 and sin -1, pointing straight up on
		// screen.
		return (float) Math.cos((double) degrees * 3.141592653589793D / 180.0D);
	}

	private static float sinDegrees(float degrees) {
		return (float) Math.sin((double) degrees * 3.141592653589793D / 180.0D);
	}

	public final void setProgress(float progress) {
		if (progress != this.progress) {
			this.progress = progress;
			this.invalidate();
		}

	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		this.invalidate();
	}

	@Override
	public final void onColorsChanged() {
		progressColor = FeatureFlags.getRingColor();
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = this.getWidth();
		int height = this.getHeight();
		float lineLength = (float) Math.min(width, height);
		float centerX = width / 2.0F;
		float centerY = height / 2.0F;
		float sweep = 360.0F * this.progress;
		float halfStroke = this.strokeWidth / 2.0F;
		// The bitmap takes the view's size at the moment it is created; a null result from
		// createBitmap skips drawing for this frame.
		if (this.buffer == null) {
			this.buffer = SnackbarUtils.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			if (this.buffer == null) {
				return;
			}

			this.bufferCanvas = new Canvas(this.buffer);
		}

		// Clearing on every frame removes the previous ring, including its old gaps.
		this.buffer.eraseColor(0);
		// Inset by half the stroke plus one pixel so the whole stroke stays inside the bitmap.
		this.arcBounds.set(1.0F + halfStroke, 1.0F + halfStroke, width - halfStroke - 1.0F, height - halfStroke - 1.0F);
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeCap(Paint.Cap.BUTT);
		this.paint.setStrokeWidth(strokeWidth);
		this.paint.setColor(trackColor);
		// Starting at -90 puts the sweep's start at the top: with progress 0.25 the track color
		// covers top to right, and the ring color covers the remaining 270 degrees from the right
		// back to the top.
		this.bufferCanvas.drawArc(arcBounds, -90.0F, sweep, false, paint);
		this.paint.setColor(progressColor);
		this.bufferCanvas.drawArc(this.arcBounds, sweep + -90.0F, 360.0F - sweep, false, paint);
		// Cut gaps at both ends of the swept arc.
		this.paint.setStrokeWidth(lineWidth);
		this.paint.setXfermode(this.clearMode);
		// Each line runs from the center for min(width, height) pixels, past the ring's radius, so
		// it cuts fully across the stroke.
		this.bufferCanvas.drawLine(centerX, centerY, centerX + cosDegrees(-90.0F) * lineLength, centerY + sinDegrees(-90.0F) * lineLength, paint);
		this.bufferCanvas.drawLine(centerX, centerY, centerX + cosDegrees(-90.0F + sweep) * lineLength, centerY + sinDegrees(-90.0F + sweep) * lineLength, paint);
		this.paint.setXfermode((Xfermode) null);
		canvas.drawBitmap(this.buffer, 0.0F, 0.0F, (Paint) null);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Releasing the bitmap while hidden frees its memory; onDraw makes a new one when it is
		// next needed.
		if (this.buffer != null && !FavoriteRefresher.isVisible(this)) {
			this.bufferCanvas = null;
			this.buffer.recycle();
			this.buffer = null;
		}

	}
}
