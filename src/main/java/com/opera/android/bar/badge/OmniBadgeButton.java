/*
 * A two-child view group that shows a badge icon and label for the state reported by its source.
 * refreshState runs on each visibility change and from a repeating task, and acts only when the
 * state differs from the last one. On a change it swaps the icon and its view id, reapplies tint
 * and count, posts a state event except for WebPage, and either pulses for MediaLinks or tries an
 * onboarding hint. Onboarding is limited by a count kept in shared preferences and a dismissed
 * flag. onFinishInflate must assign the child views before any refresh, tint or layout touches
 * them.
 */
package com.opera.android.bar.badge;

import com.opera.android.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import java.util.Locale;

import unnamed.ServiceLocator;
import unnamed.EventBus;
import unnamed.FeatureFlags;
import unnamed.DrawableStateRefreshable;
import unnamed.PrefFiles;
import unnamed.Interpolators2;
import unnamed.MediaBadgeFlags;
import unnamed.RepeatingTask;
import unnamed.BadgeClickEvent;
import unnamed.BadgeStateChangedEvent;
import unnamed.CountBadgeDrawable;
import unnamed.BadgeState;
import unnamed.OmniBadgeSource;
import unnamed.PageType;
import unnamed.DrawableUtils;
import unnamed.BackgroundTinter;
import unnamed.BackgroundTint;
import unnamed.HintPopup;
import unnamed.HintsManager;
import unnamed.HintListener;
import unnamed.HintType;
import unnamed.HintEvent;
import unnamed.FavoriteRefresher;
import unnamed.ResourceUtils;

public class OmniBadgeButton extends ViewGroup implements View.OnClickListener, DrawableStateRefreshable {

    public OmniBadgeSource source;

    public BadgeState state = BadgeState.Gone;
    public StylingTextView countView;
    public boolean onboardingDismissed;

    Animator pulseAnimator;

    /**
     * Entry i belongs to the BadgeState whose ordinal is i, so this order must follow the enum's
     * declaration. A zero entry yields a null drawable, that is, no icon.
     */
    private final int[] iconResIds = {
            0,
            R.string.icon_badge_media,
            R.string.icon_badge_adblock_on,
            R.string.icon_badge_adblock_off,
            R.string.icon_badge_facebook,
            R.string.icon_badge_reader_on,
            R.string.icon_badge_reader_off,
            R.string.icon_badge_ns
    };

    /**
     * Parallel to iconResIds and indexed the same way. The icon view's id is switched to the one
     * for the current state.
     */
    private final int[] iconViewIds = {
            0,
            R.id.omni_badge_icon_media,
            R.id.omni_badge_icon_adblock_on,
            R.id.omni_badge_icon_adblock_off,
            R.id.omni_badge_icon_facebook,
            R.id.omni_badge_icon_reader_on,
            R.id.omni_badge_icon_reader_off,
            R.id.omni_badge_icon_ns
    };

    /**
     * Both tints are resolved once at construction. The highlight tint is used when inverted, and
     * the default tint for WebPage and ReaderModeOff.
     */
    private final ColorStateList highlightTint = ColorStateList.valueOf(ResourceUtils.getColor(getContext(), R.color.accent));
    private final ColorStateList defaultTint = ColorStateList.valueOf(ResourceUtils.getColor(getContext(), R.color.omni_badge_default_tint));
    private StylingImageView iconView;
    private StylingTextView labelView;
    private int currentIconRes;
    private long stateChangeTime;
    public boolean inverted;
    private ColorStateList themeTint;

    /**
     * Every run calls refreshState, which first cancels this task. onResume schedules it only
     * while visible, and detaching cancels it.
     */
    private final RepeatingTask updateTask = new RepeatingTask() {
        @Override
        protected void execute() {
            refreshState();
        }
    };

    public OmniBadgeButton(Context context) {
        this(context, null);
    }

    public OmniBadgeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OmniBadgeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(this);
    }

    public final CountBadgeDrawable badgeDrawable;

    {
        // Instance initializers run after the superclass constructor in textual order, so the
        // drawable exists before any constructor body or refresh uses it. Its icon is filled in by
        // refreshState.
        badgeDrawable = new CountBadgeDrawable(this, (byte) 0);
    }


    /**
     * Read once per instance. incrementOnboardingShowCount raises and persists it under the same
     * key.
     */
    public int onboardingShowCount =
            ServiceLocator
                    .getSharedPreferences(PrefFiles.GENERAL)
                    .getInt("AdBlockBadgeOnboardingShowCount", 0);

    /**
     * Starting from 0, onboarding is allowed at counts 0, 1 and 2, three showings in all, unless
     * dismissed first.
     */
    private boolean shouldShowOnboarding() {
        return !onboardingDismissed
                && onboardingShowCount
                < 3;
    }

    final void refreshState() {
        updateTask.cancel();
        BadgeState newState;
        // A badge that isn't visible always resolves to Gone without asking the source, so hiding
        // the view drives the state to Gone.
        if (getVisibility() != View.VISIBLE) {
            newState = BadgeState.Gone;
        } else {
            // Passing null asks the source for its plain state, so source must be set before a
            // visible refresh.
            newState = source.getState(null);
        }
        // An unchanged state skips everything below, including tint and count updates.
        if (newState != state) {
            stateChangeTime = System.currentTimeMillis();
            state = newState;
            BadgeState effectiveState = getEffectiveState();
            // The icon follows the effective state, so for AdBlockingOn the source picks which
            // variant's icon is shown.
            int iconRes = iconResIds[effectiveState.ordinal()];
            // The drawable is reloaded only when the resource differs from the one already shown.
            if (iconRes != currentIconRes) {
                currentIconRes = iconRes;
                Drawable drawable = currentIconRes != 0 ? DrawableUtils.getDrawable(getContext(), currentIconRes) : null;
                iconView.setImageDrawable(drawable);
                badgeDrawable.iconDrawable = drawable;
                iconView.setId(iconViewIds[effectiveState.ordinal()]);
            }
            applyTint();
            updateCount();
            // WebPage changes are not broadcast, but Gone and the other states are.
            if (state != BadgeState.WebPage) {
                EventBus.post(new BadgeStateChangedEvent(this, newState, getPageModel(), (byte) 0));
            }
            if (state == BadgeState.MediaLinks) {
                // Animator cancel also fires onAnimationEnd, so an earlier pulse's callback clears
                // the animating flag here, before it is set to true again.
                stopPulse();
                MediaBadgeFlags.setAnimating(true);
                MediaBadgeFlags.setAcknowledged(false);
                startPulse(() -> MediaBadgeFlags.setAnimating(false));
                showOnboardingTip(state);
            } else {
                playOnboardingTip();
            }
        }
    }

    /**
     * Returns true only when the view is shown, the state is MediaLinks or AdBlockingOn, and the
     * hint manager hands back a popup. Only in that case is a HintEvent posted.
     */
    private boolean showOnboardingTip(BadgeState state) {
        if (!isShown()) {
            return false;
        }
        HintType hintType;
        int titleRes;
        int descRes;
        switch (state) {
            case MediaLinks:
                hintType = HintType.MEDIA_LINKS_NEW;
                titleRes = R.string.media_links_hint_title;
                descRes = R.string.media_links_hint_description;
                break;
            case AdBlockingOn:
                hintType = HintType.ADBLOCK_ACHIEVEMENT;
                titleRes = R.string.adblock_hint_title;
                descRes = R.string.adblock_hint_description;
                break;
            default:
                return false;
        }
        // A null result means the manager declined to show this hint type, and nothing else
        // happens.
        HintPopup hint = (HintPopup) ServiceLocator.getSessionTracker().showHint(hintType);
        if (hint == null) {
            return false;
        }
        hint.setTitle(getResources().getString(titleRes));
        hint.setBodyText(getResources().getString(descRes));
        EventBus.post(new HintEvent(hintType));
        return true;
    }

    /**
     * The static helpers below expose private members to callers outside the class, taking the
     * button as an argument.
     */
    public static StylingTextView getLabelView(OmniBadgeButton button) {
        return button.labelView;
    }

    public static boolean canShowOnboarding(OmniBadgeButton button) {
        return button.shouldShowOnboarding();
    }

    public static StylingImageView getIconView(OmniBadgeButton button) {
        return button.iconView;
    }

    public static int[] getIconResIds(OmniBadgeButton button) {
        return button.iconResIds;
    }

    public static long getStateChangeTime(OmniBadgeButton button) {
        return button.stateChangeTime;
    }

    public static void refreshCountLabel(OmniBadgeButton button) {
        button.updateCountLabel();
    }

    /**
     * Only drops the reference without cancelling, and always returns null.
     */
    static Animator clearPulseAnimator(OmniBadgeButton button) {
        button.pulseAnimator = null;
        return null;
    }

    /**
     * Updates the in-memory count first, then persists it asynchronously via apply.
     */
    static void incrementOnboardingShowCount(OmniBadgeButton button) {
        button.onboardingShowCount++;
        ServiceLocator
                .getSharedPreferences(PrefFiles.GENERAL)
                .edit()
                .putInt("AdBlockBadgeOnboardingShowCount", button.onboardingShowCount)
                .apply();
    }

    /**
     * Zeroes the session, count and date entries of the MEDIA_LINKS_NEW hint and clears its
     * disable flag, so the hint can be shown again. Then notifies its registered listener, if any.
     */
    public static void resetHints() {
        HintsManager hm = ServiceLocator.getSessionTracker();
        HintType hintType = HintType.MEDIA_LINKS_NEW;
        android.content.SharedPreferences.Editor edit =
                ServiceLocator
                        .getSharedPreferences(PrefFiles.HINTS)
                        .edit();
        edit
                .putInt(hintType.getSessionKey(), 0)
                .putInt(hintType.getCountKey(), 0)
                .putLong(hintType.getDateKey(), 0)
                .putBoolean(hintType.getDisableKey(), false)
                .apply();
        HintListener hl = hm.listeners.get(hintType);
        if (hl != null) {
            hl.onReset();
        }
    }

    private void startPulse(final Runnable onFinished) {
        // One cycle scales 1 → 1.3 → 1 over 130 * 5 = 650 ms. A repeat count of 5 means six
        // cycles, about 3900 ms in all.
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.3f, 1f);
        ((ValueAnimator) pulseAnimator).addUpdateListener((ValueAnimator animation) -> {
            float scale = (float) animation.getAnimatedValue();
            iconView.setScaleX(scale);
            iconView.setScaleY(scale);
        });
        pulseAnimator.setInterpolator(Interpolators2.STANDARD);
        pulseAnimator.setDuration(130 * 5);
        pulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                iconView.setScaleX(1f);
                iconView.setScaleY(1f);
                pulseAnimator = null;
                if (onFinished != null) {
                    onFinished.run();
                }
            }
        });
        ((ValueAnimator) pulseAnimator).setRepeatCount(5);
        pulseAnimator.start();
    }

    private void stopPulse() {
        // Does nothing when no pulse is running.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
            iconView.setScaleX(1f);
            iconView.setScaleY(1f);
        }
    }

    private BadgeState getEffectiveState() {
        return state == BadgeState.AdBlockingOn ? source.getState(BadgeState.AdBlockingOn) : state;
    }

    @Override
    public void onClick(View v) {
        stopPulse();
        EventBus.post(new BadgeClickEvent(this, state, getPageModel(), (byte) 0));
    }

    private PageType getPageModel() {
        return source == null ? null : source.getPage();
    }

    /**
     * Unlike getEffectiveState, this also lets the source resolve the Facebook state.
     */
    public final BadgeState getDisplayState() {
        return state == BadgeState.AdBlockingOn ? source.getState(BadgeState.AdBlockingOn) : state == BadgeState.Facebook ? source.getState(BadgeState.Facebook) : state;
    }

    @Override
    public void setVisibility(int visibility) {
        // The refresh comes after super so that getVisibility already reports the new value.
        super.setVisibility(visibility);
        refreshState();
    }

    public final void onResume() {
        // Polling starts only when visible, since a hidden badge would just resolve to Gone.
        if (getVisibility() == View.VISIBLE) {
            updateTask.schedule();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateTask.cancel();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 must be the icon and child 1 the label. They are assigned before onThemeChanged,
        // which tints the icon.
        iconView = (StylingImageView) getChildAt(0);
        labelView = (StylingTextView) getChildAt(1);
        FavoriteRefresher.refresh();
        onThemeChanged();
    }

    public final void playOnboardingTip() {
        // The pulse restarts only when a hint was actually shown.
        if (showOnboardingTip(state)) {
            stopPulse();
            startPulse(null);
        }
    }

    public final void applyTint() {
        Context ctx = getContext();
        Drawable drawable = this.getBackground();
        // Inverted mode ignores the badge state and always uses the highlight tint on a neutral
        // background.
        if (inverted) {
            iconView.setTint(highlightTint);
            BackgroundTinter.apply(drawable, BackgroundTint.NEUTRAL);
        } else {
            switch (getEffectiveState()) {
                case WebPage:
                case ReaderModeOff:
                    iconView.setTint(defaultTint);
                    BackgroundTinter.apply(drawable, BackgroundTint.NEUTRAL);
                    break;
                default:
                    // Every other effective state takes the theme accent set by onThemeChanged.
                    iconView.setTint(themeTint);
                    BackgroundTinter.apply(drawable, BackgroundTint.THEMED);
                    break;
            }
        }
    }

    public final void updateCount() {
        // A count appears only for AdBlockingOn with a positive source count, and is capped at 99.
        // For example, 150 blocked items gives "99", which also becomes the content description.
        if (state == BadgeState.AdBlockingOn && source.getCount() > 0) {
            int count = Math.min(source.getCount(), 99);
            String text = String.format(Locale.getDefault(), "%d", count);
            badgeDrawable.setText(text);
            setContentDescription(text);
        } else {
            badgeDrawable.setText(null);
            setContentDescription(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both children fill the whole view and overlap. r - l and b - t give the width and height
        // in local coordinates.
        iconView.layout(0, 0, r - l, b - t);
        labelView.layout(0, 0, r - l, b - t);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes as they are, whatever the measure mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
    }

    public final void updateCountLabel() {
        // countView is a public field that this class never assigns, so it must be set before this
        // runs.
        boolean labelShown =
                shouldShowOnboarding()
                        && !TextUtils.isEmpty(labelView.getText());
        boolean countShown = !TextUtils.isEmpty(countView.getText());
        if (labelShown) {
            // While the label is shown, the text is refreshed with the current count on every
            // call, even when no fade follows.
            countView.setText(getResources().getString(R.string.omni_badge_count_format,
                    source.getCount()));
        }
        // A fade runs only when shown and visible disagree: in to alpha 1 or out to 0, over 200
        // ms.
        if (labelShown != countShown) {
            countView.setVisibility(View.VISIBLE);
            ViewPropertyAnimator animator;
            animator =
                    countView
                            .animate()
                            .setInterpolator(Interpolators2.FADE)
                            .alpha(labelShown ? 1 : 0)
                            .setDuration(200);
            if (!labelShown) {
                // Clearing the text after fading out makes the next call see countShown as false.
                animator.withEndAction(() -> countView.setText(null));
            }
            animator.start();
        }
    }

    @Override
    public final void onThemeChanged() {
        // The accent color is read again on each theme change and reapplied at once.
        themeTint = ColorStateList.valueOf(FeatureFlags.getAccentColor());
        applyTint();
    }
}
