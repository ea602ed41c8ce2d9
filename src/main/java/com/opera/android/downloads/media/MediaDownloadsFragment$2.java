package com.opera.android.downloads.media;

import unnamed.Interpolators2;
import unnamed.LayoutDirectionUtils;
import unnamed.SwipeCallback;

final class MediaDownloadsFragment$2 implements SwipeCallback {
    final MediaDownloadsFragment fragment;
    final MediaDownloadsFragment$GestureContainer container;
    private boolean reversed;
    private int direction;

    MediaDownloadsFragment$2(MediaDownloadsFragment mediadownloadsfragment,
            MediaDownloadsFragment$GestureContainer mediadownloadsfragment$gesturecontainer) {
        super();
        fragment = mediadownloadsfragment;
        container = mediadownloadsfragment$gesturecontainer;

        // In right-to-left layouts every sign flips, so direction is 1 for left-to-right and -1
        // for right-to-left.
        reversed = LayoutDirectionUtils.isRtl(container);
        int i = 1;
        if (reversed) {
            i = -1;
        }
        direction = i;
    }

    /**
     * True when the translation has gone more than a quarter of the width toward dismissal. For
     * example, with width 800 in left-to-right layout the threshold is -200, so -250 passes and
     * -150 does not.
     */
    private boolean isPastThreshold(int i) {
        boolean flag;
        if (!reversed) {
            if (i < getThreshold()) {
                flag = true;
            } else {
                flag = false;
            }
        } else {
            if (i > getThreshold()) {
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }

    private int getThreshold() {
        return this.fragment.getView().getWidth() / (-4 * direction);
    }

    @Override
    public final void onSwipeCancel() {
        this.fragment.getView().animate().cancel();
        this.fragment.getView().setTranslationX(0.0f);
    }

    @Override
    public final void onScroll(int i) {
        // Keeps the translation on the dismiss side only. In left-to-right layout a scroll of +50
        // gives 0 and -50 gives -50.
        this.fragment.getView().setTranslationX((float) (Math
                .min(direction * i, 0) * direction));
    }

    @Override
    public final boolean canSwipe(float f) {
        // Reports a swipe as allowed only when the velocity points away from the dismiss side.
        // Zero velocity is never allowed.
        boolean flag = false;
        if (f * (float) direction > 0.0F)
            flag = true;
        return flag;
    }

    @Override
    public final void onSwipeEnd() {
        int i = (int) this.fragment.getView().getTranslationX();
        if (this.isPastThreshold(i))
            this.fragment.dismiss();
        else
            this.fragment.getView().animate().translationX(0.0F)
                    .setDuration(150L).start();
    }

    @Override
    public final void onSwipeRelease(float f) {
        // Projects where the view would be about 150 ms ahead. For example, velocity -2000 gives
        // -300 px added to the current translation.
        int i = (int) (150.0F * f / 1000F)
                + (int) this.fragment.getView().getTranslationX();
        // The view snaps back if the fling points away from dismissal or the projected position
        // stays short of the threshold.
        if (f * (float) direction > 0.0F || !this.isPastThreshold(i)) {
            this.fragment
                    .getView()
                    .animate()
                    .translationX(0.0F)
                    .setDuration(150L)
                    .setInterpolator(Interpolators2.DEFAULT)
                    .start();
        } else {
            // The gesture listener is dropped so no new gesture can start during the exit
            // animation.
            this.container.setGestureListener(null);
            this.fragment
                    .getView()
                    .animate()
                    .translationX(
                            -this.fragment.getView().getWidth()
                                    * (float) direction)
                    .setDuration(150L)
                    .setInterpolator(Interpolators2.DEFAULT)
                    .withEndAction(new MediaDownloadsFragment$2$1(this))
                    .start();
        }
    }
}
