/*
 * Camera view for taking a photo, built on GenericCameraView, with an overlay of three buttons
 * drawn by a PhotoOverlayRenderer and a spinner shown while a capture runs. Once the camera opens,
 * the overlay is activated and button visibility is set from the session. Touches are routed to
 * the buttons, and a completed tap either switches cameras, cycles the capture mode or posts a
 * capture to the camera handler. onPhotoTaken passes non-null data to listener and finishes, or on
 * null hides the spinner and clears the dim. overlayRenderer is assigned only in
 * createOverlayRenderer, so every method that reads it depends on that call having run.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.opera.android.R;

import unnamed.CameraModes;
import unnamed.CameraOpenCallback;
import unnamed.CameraOverlayRenderer;
import unnamed.CameraSession;
import unnamed.CaptureTask;
import unnamed.OverlayButton;
import unnamed.PhotoCallback;
import unnamed.PhotoOverlayRenderer;

public class PhotoView extends GenericCameraView implements PhotoCallback {

	/**
	 * Receives the photo data; onPhotoTaken calls it without a null check, so it must be set
	 * before a capture returns data.
	 */
	public PhotoCallback listener;
	public boolean overlayVisible;

	private PhotoOverlayRenderer overlayRenderer;
	private Spinner spinner;

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows the mode button only when the session's modes report support, redraws only when that
	 * visibility changes, and refreshes the mode icon whenever the button is visible.
	 */
	final void updateOverlay() {
		boolean visible = this.session.modes.isSupported();
		if (this.overlayRenderer.modeButton.visible != visible) {
			this.overlayRenderer.modeButton.visible = visible;
			this.overlayRenderer.view.invalidate();
		}
		if (this.overlayRenderer.modeButton.visible) {
			this.updateMode();
		}
	}

	private void updateMode() {
		// The icon is chosen by the current mode's ordinal, so modeIcons needs one entry per mode
		// in declaration order.
		this.overlayRenderer.modeIcon = overlayRenderer.modeIcons[this.session.modes.current.ordinal()];
		this.overlayRenderer.view.invalidate();
	}

	@Override
	protected final CameraOverlayRenderer createOverlayRenderer(Overlay overlay) {
		this.overlayRenderer = new PhotoOverlayRenderer(overlay);
		return this.overlayRenderer;
	}

	@Override
	protected final void onCameraOpened() {
		super.onCameraOpened();
		this.overlayRenderer.active = true;
		this.overlayRenderer.view.invalidate();
		// The switch button is shown only when more than one camera exists.
		this.overlayRenderer.switchButton.visible = CameraSession.hasMultipleCameras();

		this.updateOverlay();
	}

	@Override
	protected final void openCamera(CameraOpenCallback callback) {
		CameraSession.open(callback);
	}

	@Override
	public final void onPhotoTaken(byte[] data, int format) {
		// Results that arrive while the view is paused are dropped.
		if (!isPaused()) {
			if (data == null) {
				// A null result undoes the capture UI set on the cancel path by hiding the spinner
				// and clearing the dim.
				this.spinner.setVisibility(INVISIBLE);
				this.overlayRenderer.setDimAmount(0f);
			} else {
				this.listener.onPhotoTaken(data, format);
				finish();
			}
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// The spinner is looked up after inflation; the capture paths that use it rely on this
		// having run.
		this.spinner = (Spinner) findViewById(R.id.progressbar);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// session is set to null while a camera switch is in progress, so touches are ignored
		// until onOpened restores it.
		if (this.session == null || this.session.closed) {
			return false;
		}

		int action = event.getAction();

		float x = event.getX();
		float y = event.getY();

		// Every button is updated; a release inside a tracked button triggers its action.
		boolean handled = false;
		OverlayButton[] buttons = {this.overlayRenderer.captureButton, this.overlayRenderer.switchButton, this.overlayRenderer.modeButton};
		for (OverlayButton button : buttons) {
			if (!button.visible) {
				continue;
			}
			boolean touched = button.bounds.contains(x, y);
			// Only a touch-down inside a button starts tracking; moves and releases affect only
			// buttons that are already tracked.
			if (action == MotionEvent.ACTION_DOWN) {
				button.tracking = touched;
			}
			if (!button.tracking) {
				continue;
			}
			boolean touchDone = (action == MotionEvent.ACTION_CANCEL) || (action == MotionEvent.ACTION_UP);
			// Example: dragging out of a tracked button turns pressed false without firing, and a
			// release inside turns it false and fires.
			final boolean pressed = touched && !touchDone;
			if (touchDone) {
				button.tracking = false;
			}
			if (button.pressed != pressed) {
				button.pressed = pressed;
				this.overlayRenderer.view.invalidate();
				// Fires only when pressed drops to false on an ACTION_UP inside the button.
				if (touched && action == MotionEvent.ACTION_UP) {
					final int id = button.id;
					final CameraSession overlay = this.session;
					if (overlay != null) {
						switch (id) {
							case R.id.take_photo:
								// Cleared first so that taps are ignored until the switch
								// completes.
								this.session = null;
								CameraSession.switchCamera(overlay, new CameraOpenCallback() {
									@Override
									public final void onOpened(CameraSession newOverlay) {
										PhotoView.this.session = newOverlay;
										// A pause during the switch closes the new camera; if the
										// surface is not ready, the view finishes instead of
										// starting a preview.
										if (PhotoView.this.isPaused()) {
											closeCamera();
										} else if (isSurfaceReady()) {
											PhotoView.this.updateOverlay();
											startPreview();
										} else {
											finish();
										}
									}

									@Override
									public final void onFailed() {
										PhotoView.this.finish();
									}
								});
								break;
							case R.id.camera_overlay_button:
								CameraModes modes = overlay.modes;
								// Cycles to the next available mode, wrapping to the first.
								// Example: position 2 with 3 available gives index 0.
								modes.select(modes.available.get((modes.available.indexOf(modes.current) + 1) % modes.available.size()));
								PhotoView.this.updateMode();
								break;
							case R.id.cancel:
								if (this.overlayRenderer.hintVisible) {
									this.overlayRenderer.hintVisible = false;
									this.overlayRenderer.view.invalidate();
								}
								// Full dim plus the spinner mark a capture in progress; a null
								// result in onPhotoTaken reverses both.
								this.overlayRenderer.setDimAmount(1f);
								this.spinner.setVisibility(VISIBLE);
								// A session that is already closed cannot capture, so it is
								// released and the null-result path restores the UI.
								if (overlay.closed) {
									overlay.release();
									this.onPhotoTaken(null, 0);
								} else {
									// Otherwise a CaptureTask is posted to the shared camera
									// handler, with this view passed to it as the callback.
									CameraSession.handler.obtainMessage(5, new CaptureTask(this, overlay)).sendToTarget();
								}
								break;
						}
					}

					handled = true;
				}
			}
		}

		// True only when a button action fired; all other touches are reported as not handled.
		return handled;
	}
}
