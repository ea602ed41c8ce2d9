/*
 * Shows a content child next to an anchor rectangle, with an optional arrow child above or below
 * it that points at the anchor. setContentLayout has to run first: it inflates the content and
 * arrows and resolves the inset attributes. attach then adds the popup to a container, or to a new
 * full-screen panel window when windowToken is set. Each onMeasure picks a placement, computes
 * layoutRect through the positioner and measures the content and the chosen arrow, and onLayout
 * places them from that shared state. Dismissal goes through hideWithAnimation, which notifies
 * listeners and then removes the view, after a fade when animated is set.
 */
package com.opera.android.custom_views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.opera.android.R;

import unnamed.AnchorRectProvider;
import unnamed.PopupAnimations;
import unnamed.PopupDismissListener;
import unnamed.PopupMenuPresenter;
import unnamed.PopupPosition;
import unnamed.PopupPositioner;
import unnamed.MenuShowListener;
import unnamed.ServiceLocator;
import unnamed.ViewAttachable;
import unnamed.ViewListener;

public class Popup extends ViewGroup implements ViewAttachable {

    /**
     * Integer.MAX_VALUE in the inset fields marks an inset as unset, so resolveSize can tell it
     * apart from an explicit 0.
     */
    public static class PopupLayoutParams extends ViewGroup.LayoutParams {
        public int offset;
        public int aboveLayoutId;
        public int belowLayoutId;
        public int insetLeft = Integer.MAX_VALUE;
        public int insetTop = Integer.MAX_VALUE;
        public int insetRight = Integer.MAX_VALUE;
        public int insetBottom = Integer.MAX_VALUE;
        public boolean clipToBounds;

        public PopupLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            // The numbers passed to the getters below are positional indexes into the
            // Popup_LayoutParams styleable array.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Popup_LayoutParams);

            offset = a.getDimensionPixelSize(0, 0);
            aboveLayoutId = a.getResourceId(1, 0);
            belowLayoutId = a.getResourceId(2, 0);
            insetLeft = a.getDimensionPixelSize(3, Integer.MAX_VALUE);
            insetTop = a.getDimensionPixelSize(4, Integer.MAX_VALUE);
            insetRight = a.getDimensionPixelSize(5, Integer.MAX_VALUE);
            insetBottom = a.getDimensionPixelSize(6, Integer.MAX_VALUE);
            clipToBounds = a.getBoolean(7, false);

            // The TypedArray is returned to the pool here and must not be read after this call.
            a.recycle();
        }
    }

    /**
     * Holds the running fade-out. attach cancels it, and per the Animator contract cancel() also
     * delivers onAnimationEnd to the fade-out listener, so the pending removal runs before the
     * popup is added again.
     */
    Animator animator;
    /**
     * Last rect reported by anchorProvider. updateAnchorRect compares against it so that an
     * unchanged anchor does not request another layout.
     */
    protected final Rect anchorRect = new Rect();
    protected AnchorRectProvider anchorProvider;

    /**
     * updateArrowVisibility shows an arrow only while this is true.
     */
    private boolean contentShown = true;
    private boolean pendingShow;
    /**
     * Guards attach and hideWithAnimation, so a repeated call to either one is a no-op.
     */
    private boolean showing;
    private ViewListener closeCallback;
    private Rect hitRect = new Rect();
    /**
     * Non-null only while the popup lives in its own panel window; removeFromWindow removes that
     * window through it.
     */
    private ViewGroup windowContainer;
    /**
     * Chosen by the last onMeasure and read by onLayout, so the two must run in that order.
     */
    private PopupPosition placement = PopupPosition.NONE;

    public boolean animated;
    public boolean allowFlip = true;
    private boolean dismissOnOutsideTouch;
    /**
     * Rect that the content and the arrow share, relative to this view's padded area; set at the
     * end of placement in onMeasure.
     */
    public Rect layoutRect = new Rect();

    public int arrowSpacing;
    public View aboveView;
    public View belowView;
    public View contentView;
    public int contentOffset;

    /**
     * Called for key events only in window mode, without a null check, so it has to be set before
     * attach runs with a windowToken.
     */
    public PopupMenuPresenter keyListener;
    /**
     * When null, onMeasure chooses the placement from the positioner's measurements.
     */
    public PopupPosition preferredPlacement;
    protected PopupPositioner positioner = new PopupPositioner(this);

    /**
     * Added to the computed rect after placement is chosen, so these offsets shift the popup
     * without affecting which side it takes.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Resolved in setContentLayout. Left and right bound how far the arrow may slide sideways; top
     * and bottom are how much the content overlaps the arrow.
     */
    private int anchorLeftInset;
    private int anchorTopInset;
    private int anchorRightInset;
    private int anchorBottomInset;

    protected View arrowView;

    public PopupDismissListener dismissListener;
    public MenuShowListener showListener;

    /**
     * When set, attach creates a separate application panel window on this token instead of using
     * the given container.
     */
    public IBinder windowToken;

    public Popup(Context context) {
        super(context);
        init();
    }

    public Popup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Popup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A click on the popup that no child consumes dismisses it. attach makes the popup
        // clickable so that such taps produce clicks.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static int getAnchorTopInset(Popup popup) {
        return popup.anchorTopInset;
    }

    public static int getAnchorBottomInset(Popup popup) {
        return popup.anchorBottomInset;
    }

    public static int getArrowSpacing(Popup popup) {
        return popup.arrowSpacing;
    }

    /**
     * The popup's distance from each screen edge; taking left and top off moves a screen rect,
     * such as the anchor's, into the popup's own coordinates.
     */
    public static Rect getContentInsets(Popup popup) {
        Rect rect = getViewScreenRect(popup);
        android.util.DisplayMetrics metrics = popup.getResources().getDisplayMetrics();
        // For example, a popup spanning (0,50)-(1080,1920) on a 1080x1920 display gives insets
        // (0,50,0,0).
        return new Rect(rect.left, rect.top,
                metrics.widthPixels - rect.right, metrics.heightPixels - rect.bottom);
    }

    /**
     * Returns null for resource id 0. The arrow goes in at index 1 so the content stays at index
     * 0, and it starts invisible until updateArrowVisibility selects it.
     */
    private View inflateArrow(int layoutId) {
        if (layoutId != 0) {
            View arrow = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            addView(arrow, 1);
            arrow.setVisibility(INVISIBLE);
            return arrow;
        }
        else {
            return null;
        }
    }

    protected void onContentInflated() {
    }

    /**
     * attach, onMeasure, onLayout and onTouchEvent use contentView directly, so this must be
     * called before the popup is shown.
     */
    public final void setContentLayout(int layoutId) {
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(contentView, 0);

        // The cast holds because inflating with this view as root builds the params through
        // generateLayoutParams, which returns PopupLayoutParams.
        PopupLayoutParams params = (PopupLayoutParams) contentView.getLayoutParams();
        this.contentOffset = params.offset;
        this.aboveView = inflateArrow(params.aboveLayoutId);
        this.belowView = inflateArrow(params.belowLayoutId);

        // For example, with insetLeft unset and a left padding of 12, the inset is 12 when
        // clipToBounds is true and 0 when it is false; an explicit inset of 4 stays 4.
        anchorLeftInset = resolveSize(
                params.insetLeft, contentView.getPaddingLeft(), params.clipToBounds);
        anchorTopInset = resolveSize(
                params.insetTop, contentView.getPaddingTop(), params.clipToBounds);
        anchorRightInset = resolveSize(
                params.insetRight, contentView.getPaddingRight(), params.clipToBounds);
        anchorBottomInset = resolveSize(
                params.insetBottom, contentView.getPaddingBottom(), params.clipToBounds);

        // Runs after the content, the arrows and the insets are all ready, so subclasses can look
        // up views inside the content.
        onContentInflated();
    }

    @Override
    public void attach(ViewGroup container, ViewListener listener) {
        if (showing) return;

        showing = true;
        closeCallback = listener;

        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        setClickable(true);

        // The popup stays hidden until the next onMeasure, which positions it, starts the fade-in
        // and only then makes it visible.
        pendingShow = animated;
        if (animated) {
            setVisibility(INVISIBLE);
            contentShown = true;
            contentView.setVisibility(VISIBLE);
            updateArrowVisibility();
        }

        // The blocker registered here is released in hideWithAnimation.
        ServiceLocator.getSessionTracker().setBlocker(this, true);

        if (windowToken != null) {
            // that's when we draw popup in window
            windowContainer = new FrameLayout(getContext()) {
                // if keyUp is received prior to
                // keyDown -- it's ignored
                private boolean keyDown = false;

                @Override
                public boolean dispatchKeyEvent(KeyEvent event) {
                    if (event.getRepeatCount() == 0
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        keyDown = true;
                    }
                    // When keyListener consumes the event, the views inside the window never
                    // receive it.
                    if (!event.isCanceled() && keyDown
                            && keyListener.onKeyEvent(event)) {
                        return true;
                    }
                    return super.dispatchKeyEvent(event);
                }
            };

            final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.format = PixelFormat.TRANSLUCENT;
            windowParams.token = windowToken;
            // The window covers the whole screen, and these flags let it be laid out over the
            // entire screen without decor limits.
            windowParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

            final WindowManager wm = (WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE);

            wm.addView(windowContainer, windowParams);

            // make popup a child of window container view
            container = windowContainer;
        }

        // show popup by adding it to container view
        container.addView(this);

        // Called after the popup has been added to its container.
        if (showListener != null) {
            showListener.onShow();
        }
    }

    /**
     * Each call registers another global-layout listener. A listener unregisters itself on the
     * first layout pass after the provider is cleared, whether by removeFromWindow or by
     * clearAnchorProvider.
     */
    public final void setAnchorProvider(AnchorRectProvider anchorProvider) {
        this.anchorProvider = anchorProvider;
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Popup.this.anchorProvider == null) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    updateAnchorRect();
                }
            }
        });
        // Fetches the rect immediately so the first measure already has an anchor.
        updateAnchorRect();
    }

    /**
     * The view's screen rect is recomputed on every global layout, so if the anchor moves or
     * scrolls, the popup follows it.
     */
    public final void setAnchorView(final View view) {
        setAnchorProvider(new AnchorRectProvider() {
            @Override
            public Rect getRect() {
                return getViewScreenRect(view);
            }
        });
    }

    final void updateAnchorRect() {
        final Rect newRect = anchorProvider.getRect();
        // Requesting layout only on a real change keeps the cycle of layout, listener and
        // requestLayout from repeating forever.
        if (!anchorRect.equals(newRect)) {
            anchorRect.set(newRect);
            requestLayout();
        }
    }

    public final void dismiss() {
        hideWithAnimation();
    }

    @Override
    public final void detach() {
        dismiss();
    }

    /**
     * Runs the dismiss and close callbacks at once, even when animated, so listeners see the popup
     * as closed before the fade ends. attach() must have been called, since closeCallback is used
     * without a null check.
     */
    public void hideWithAnimation() {
        if (!showing) return;

        if (dismissListener != null) {
            dismissListener.onDismissed();
        }

        showing = false;
        pendingShow = false;

        // Releases the blocker that attach registered.
        ServiceLocator.getSessionTracker().setBlocker(this, false);
        closeCallback.onDetached(this);
        closeCallback = null;

        // Without animation, the popup is removed at once.
        if (!animated) {
            removeFromWindow();
            return;
        }

        // Both arrows are hidden while the content fades, and onAnimationEnd makes them visible
        // again before removal.
        if (aboveView != null) {
            aboveView.setVisibility(INVISIBLE);
        }
        if (belowView != null) {
            belowView.setVisibility(INVISIBLE);
        }

        // While fading, the popup is not clickable, so it stops consuming taps and they can reach
        // the views beneath it.
        setClickable(false);

        animator = PopupAnimations.fadeOut(contentView,
                PopupPositioner.getAlignment(positioner));

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // isAttachedToWindow exists only from KitKat on. If the popup was already
                // detached, the end handler does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        && !isAttachedToWindow()) {
                    return;
                }

                if (aboveView != null) {
                    aboveView.setVisibility(VISIBLE);
                }
                if (belowView != null) {
                    belowView.setVisibility(VISIBLE);
                }

                animator = null;
                removeFromWindow();
            }
        });
        animator.start();
    }

    public final Rect getAnchorRect() {
        return anchorRect;
    }

    /**
     * Clearing the provider makes the global-layout listener unregister itself. If there is no
     * parent, nothing is removed and windowContainer is kept.
     */
    final void removeFromWindow() {
        final ViewParent parent = getParent();
        anchorProvider = null; // cleanup reference
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
            if (windowContainer != null) {
                final WindowManager wm = (WindowManager) getContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                wm.removeView(windowContainer);
                windowContainer = null;
            }
        }
    }

    private int getArrowWidth() {
        return arrowView != null ? arrowView.getMeasuredWidth() : 0;
    }

    private int getArrowHeight() {
        return arrowView != null ? arrowView.getMeasuredHeight() : 0;
    }

    /**
     * MATCH_PARENT is forced to EXACTLY even under an AT_MOST parent mode. For example, with
     * AT_MOST 300: MATCH_PARENT gives EXACTLY 300, WRAP_CONTENT gives AT_MOST 300, and 120 gives
     * EXACTLY 120.
     */
    private static int measureChildSpec(int parentMode, int parentSize, int childSize) {
        int spec;
        if (childSize == ViewGroup.LayoutParams.MATCH_PARENT) {
            spec = MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
        } else {
            spec = getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(parentSize, parentMode), 0, childSize);
        }
        return spec;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The popup takes the whole size it is offered (0 only under UNSPECIFIED) and places the
        // content inside it at layoutRect.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        final int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        positioner.measure(width, height);

        final PopupPosition placement;
        // The order of checks is: the preferred placement first, then BELOW when its height fits
        // within the anchor edge, then ABOVE when it fits, and NONE otherwise.
        if (preferredPlacement != null) {
            placement = preferredPlacement;
        } else if (positioner.getHeightFor(PopupPosition.BELOW) <= positioner.getAnchorEdge()) {
            placement = PopupPosition.BELOW;
        } else if (positioner.fitsAbove()) {
            placement = PopupPosition.ABOVE;
        } else {
            positioner.fitsInline();
            placement = PopupPosition.NONE;
        }

        final Rect rect;
        final Rect background = new Rect();

        // The padding of the popup_container background is passed to the positioner; it stays all
        // zeros when no such view exists.
        View bg = findViewById(R.id.popup_container);
        if (bg != null) {
            bg.getBackground().getPadding(background);
        }

        if (placement == PopupPosition.BELOW) {
            rect = positioner.computeAboveRect(allowFlip, placement, background);
        } else if (placement == PopupPosition.ABOVE) {
            rect = positioner.computeBelowRect(allowFlip, placement, background);
        } else if (positioner.fitsInline()) {
            // Inline placement: the width comes from the positioner and the height is centred on
            // the anchor. For example, an anchor top of 400, anchor height 100 and rect height 60
            // give top 420 and bottom 480.
            rect = new Rect();
            positioner.computeHorizontalBounds(rect, background);
            int rectHeight = positioner.getHeightFor(placement);
            rect.top = positioner.anchorRect.top
                    + (positioner.anchorRect.height() - rectHeight) / 2;
            rect.bottom = rect.top + rectHeight;
        } else if (positioner.fitsAbove()
                || positioner.getBelowSpace() >= positioner.getAnchorEdge()) {
            rect = positioner.computeBelowRect(allowFlip, placement, background);
        } else {
            rect = positioner.computeAboveRect(allowFlip, placement, background);
        }

        rect.offset(offsetX, offsetY);

        this.placement = placement;
        layoutRect.set(rect);

        int allowedHeight;
        int arrowTopInset = 0;

        // The arrow follows the placement. arrowTopInset is how far the content overlaps that
        // arrow.
        if (this.placement == PopupPosition.ABOVE) {
            arrowView = aboveView;
            arrowTopInset = anchorTopInset;
        } else if (this.placement == PopupPosition.BELOW) {
            arrowView = belowView;
            arrowTopInset = anchorBottomInset;
        } else {
            arrowView = null;
        }

        // For example, a rect 400 high, an arrow 24 high and an inset of 8 leave 384 for the
        // content. The arrow's height here comes from its previous measure, because the arrow is
        // measured after the content below.
        allowedHeight = layoutRect.height();
        if (arrowView != null) {
            allowedHeight -=
                    arrowView.getMeasuredHeight() - arrowTopInset;
        }
        allowedHeight = Math.max(allowedHeight, 0);

        // Runs after arrowView is chosen, so only the arrow for the current placement is shown.
        updateArrowVisibility();

        int widthSpec = MeasureSpec.makeMeasureSpec(
                layoutRect.width(), MeasureSpec.EXACTLY);

        int heightSpec = MeasureSpec.makeMeasureSpec(
                allowedHeight, MeasureSpec.EXACTLY);

        contentView.measure(widthSpec, heightSpec);

        // The arrow may be at most as wide as the content minus the side insets, and at most as
        // tall as the content.
        if (arrowView != null) {
            measureWithLayoutParams(arrowView,
                    MeasureSpec.AT_MOST,
                    contentView.getMeasuredWidth() - anchorLeftInset - anchorRightInset,
                    MeasureSpec.AT_MOST,
                    contentView.getMeasuredHeight());
        }

        // This is the first measure after an animated attach: the fade starts here, once placement
        // and alignment are known.
        if (pendingShow) {
            pendingShow = false;
            int animationOffset = PopupPositioner.getAlignment(positioner);
            Animator a = PopupAnimations.fadeIn(contentView, animationOffset);
            a.start();
            setVisibility(VISIBLE);
        }
    }

    /**
     * Measures view with layout params of the view
     *
     * @param view       view to measure
     * @param widthMode  parentWidthMode
     * @param width      parent available width
     * @param heightMode parentHeightMode
     * @param height     parent available height
     */
    public static void measureView(View view, int widthMode, int width, int heightMode, int height) {
        measureWithLayoutParams(view, widthMode, width, heightMode, height);
    }

    /**
     * measures view based on its layout params
     *
     * @param widthMode  parentWidthMode
     * @param width      parent available width
     * @param heightMode parentHeightMode
     * @param height     parent available height
     */
    private static void measureWithLayoutParams(View view, int widthMode, int width,
            int heightMode, int height) {
        // The view must already have layout params, since both dimensions are read from them.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        int widthSpec = measureChildSpec(widthMode, width, p.width);
        int heightSpec = measureChildSpec(heightMode, height, p.height);
        view.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int arrowTop;
        // For NONE, arrowView is null, so the zero arrow values are never used.
        int arrowBottom = 0;
        int contentTop;
        int contentBottom;

        if (this.placement == PopupPosition.ABOVE) {
            // arrow on top, content overlaps it by the top inset
            arrowTop = layoutRect.top;
            arrowBottom = arrowTop + getArrowHeight();
            // For example, with layoutRect.top at 100, an arrow 24 high and a top inset of 8, the
            // arrow spans 100 to 124 and the content starts at 116.
            contentTop = arrowBottom - anchorTopInset;
            contentBottom = layoutRect.bottom;
        } else if (this.placement == PopupPosition.BELOW) {
            // arrow at the bottom, content overlaps it by the bottom inset
            arrowBottom = layoutRect.bottom;
            arrowTop = arrowBottom - getArrowHeight();
            contentTop = layoutRect.top;
            contentBottom = arrowTop + anchorBottomInset;
        } else {
            contentTop = layoutRect.top;
            contentBottom = layoutRect.bottom;
            arrowTop = 0;
        }

        int childLeft = layoutRect.left;
        int childRight = layoutRect.right;

        if (arrowView != null) {
            // The arrow is centred on the anchor and then clamped between the side insets. For
            // example, an anchor spanning 500 to 540 with a 20-wide arrow gives 510; content
            // spanning 0 to 400 with 16 insets clamps that to 364.
            int arrowLeft = Math.min(
                    Math.max(positioner.anchorRect.left
                                     + (positioner.anchorRect.width() - getArrowWidth()) / 2,
                            childLeft + anchorLeftInset),
                    childRight - anchorRightInset - getArrowWidth());

            int arrowRight = arrowLeft + getArrowWidth();

            // layoutRect is relative to the padded area, so the padding is added back when the
            // children are laid out.
            arrowView.layout(arrowLeft + getPaddingLeft(),
                    arrowTop + getPaddingTop(),
                    arrowRight + getPaddingLeft(),
                    arrowBottom + getPaddingTop());
        }

        contentView.layout(childLeft + getPaddingLeft(),
                contentTop + getPaddingTop(),
                childRight + getPaddingLeft(),
                contentBottom + getPaddingTop());
    }

    private void updateArrowVisibility() {
        if (aboveView != null) {
            // Only the arrow picked in onMeasure is visible; the other one stays INVISIBLE.
            aboveView.setVisibility((contentShown && arrowView == aboveView)
                                    ? VISIBLE : INVISIBLE);
        }
        if (belowView != null) {
            belowView.setVisibility((contentShown && arrowView == belowView)
                                    ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PopupLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new PopupLayoutParams(getContext(), null);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof PopupLayoutParams;
    }

    /**
     * Returns the attribute if it is set. Otherwise returns the given
     * padding when clip is set, or 0.
     *
     * @param attr attribute to resolve
     * @param full padding used when the attribute is not set
     * @param clip whether to fall back to the padding
     * @return resolved inset
     */
    private static int resolveSize(int attr, int full, boolean clip) {
        return attr == Integer.MAX_VALUE ? (clip ? full : 0) : attr;
    }

    public final View getContentView() {
        return contentView;
    }

    /**
     * Returns screen rect of the view
     *
     * @param view view to return screen rect for
     * @return screen rect of the view
     */
    public static Rect getViewScreenRect(View view) {
        // Uses the current width and height, so a view that has not been laid out yet gives a
        // zero-size rect at its location.
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        return new Rect(pos[0], pos[1],
                pos[0] + view.getWidth(), pos[1] + view.getHeight());
    }


    public final void clearAnchorProvider() {
        // The global-layout listener unregisters itself on the next pass, and anchorRect keeps its
        // last value.
        anchorProvider = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnOutsideTouch && event.getAction() == MotionEvent.ACTION_DOWN) {
            // getHitRect gives the rect in this popup's coordinates, the same space as the event's
            // x and y.
            contentView.getHitRect(hitRect);

            if (!hitRect.contains((int) event.getX(), (int) event.getY())) {
                hideWithAnimation();
                // Returning false leaves the gesture unconsumed, so the rest of it does not come
                // back here.
                return false;
            }
        }

        // Inside the content, default handling applies; because attach made the popup clickable, a
        // tap can complete a click.
        return super.onTouchEvent(event);
    }
}
