/*
 * Abstract bottom bar that inflates a fixed layout of back, secondary, menu and tab-count buttons
 * and routes their clicks to handler objects that hold this view. Every short-click listener is
 * wrapped by ClickThrottle; the long-click listeners are not. The on*Click methods reach the
 * BottomBarController given to setController and post navigation events on the EventBus.
 * controller is dereferenced without a check, so setController must be called before any click or
 * popup. applyFlags, setSecondaryHidden and setMenuActive are the BottomBarCallback inputs that
 * change button state.
 */
package com.opera.android.bar;

import com.opera.android.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.custom_views.PrivateLinearLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.TabCountButton;

import unnamed.ActionEvent;
import unnamed.ActionType2;
import unnamed.BottomBarCallback;
import unnamed.BottomBarController;
import unnamed.ClickThrottle;
import unnamed.EventBus;
import unnamed.MenuClickHandler;
import unnamed.NavigationAction;
import unnamed.NavigationOperation;
import unnamed.NavigationHandler;
import unnamed.PrimaryClickHandler;
import unnamed.PrimaryLongClickHandler;
import unnamed.SecondaryClickHandler;
import unnamed.ServiceLocator;
import unnamed.TabsClickHandler;
import unnamed.TabsLongClickHandler;

public abstract class BottomNavigationBarView extends PrivateLinearLayout
        implements BottomBarCallback {

    private final View backButton;
    private final View secondaryView;
    private final StylingImageButton menuButton;
    /**
     * Null until setController is called; the methods below use it without a null check.
     */
    protected BottomBarController controller;

    public BottomNavigationBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come first, because every findViewById below searches the children it
        // adds.
        inflate(getContext(), R.layout.bottom_navigation_bar_view, this);

        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(ClickThrottle.wrap(new PrimaryClickHandler(this)));
        OnLongClickListener backLongClickListener = new PrimaryLongClickHandler(this);
        backButton.setOnLongClickListener(backLongClickListener);

        secondaryView = findViewById(R.id.secondary_view);
        secondaryView.setOnClickListener(ClickThrottle.wrap(new SecondaryClickHandler(this)));
        menuButton = findViewById(R.id.menu_icon);
        menuButton.setOnClickListener(ClickThrottle.wrap(new MenuClickHandler(this)));
        menuButton.setOnLongClickListener(v -> onMenuLongClick());
        TabCountButton button = findViewById(R.id.tabs_icon);
        button.bind(ServiceLocator.getActivityTracker());
        button.setOnClickListener(ClickThrottle.wrap(new TabsClickHandler(this)));
        OnLongClickListener tabsLongClickListener = new TabsLongClickHandler(this);
        button.setOnLongClickListener(tabsLongClickListener);
    }

    @Override
    public void applyFlags(int flags) {
        // Only bit 0 is read, so flags 3 enables the back button and flags 2 disables it.
        boolean hasPreviousPage = (flags & 1) != 0;
        backButton.setEnabled(hasPreviousPage);
    }

    public final void setController(BottomBarController controller) {
        this.controller = controller;
    }

    public final boolean showTransientView() {
        // While the bar is visible the popup hangs from the back button; otherwise it hangs from
        // the anchor_view found in the root. It always returns true so it can serve as a
        // long-click result.
        controller.showPopup(true, getVisibility() == View.VISIBLE ? backButton : getAnchorView());
        return true;
    }

    @Override
    public final void setSecondaryHidden(boolean hidden) {
        int visibility = hidden ? View.GONE : View.VISIBLE;
        // Layout is requested only on a real change, so repeated calls with the same value do no
        // work.
        if (secondaryView.getVisibility() != visibility) {
            secondaryView.setVisibility(visibility);
            requestLayout();
        }
    }

    protected final View getAnchorView() {
        // Searches the whole root hierarchy rather than this bar's children, and returns null if
        // the root has no such view.
        return getRootView().findViewById(R.id.anchor_view);
    }

    @Override
    public void setOverlayVisible(boolean overlayVisible) {/* do nothing */}

    @Override
    public final void setMenuActive(boolean active) {
        menuButton.setHighlighted(active);
    }

    public final boolean onMenuLongClick() {
        // Returning true consumes the long press, so no normal click follows it.
        controller.menuHandler.handleLongClick();
        return true;
    }

    public final void onFullscreenClick() {
        controller.fullscreenHandler.toggle();
        // The fullscreen state is toggled first, then the FULLSCREEN operation is posted.
        EventBus.post(new NavigationOperation(NavigationAction.FULLSCREEN));
    }

    public final boolean onBackLongClick() {
        showTransientView();
        return true;
    }

    public final void onBackClick() {
        BottomBarController controller = this.controller;
        // When the active tab is at its start, a PRIMARY action is posted instead of a tab
        // back-navigation; both paths then post the BACK operation.
        if (controller.tabManager.getActiveTab().isAtStart()) {
            EventBus.post(new ActionEvent(ActionType2.PRIMARY));
        } else {
            EventBus.post(new NavigationHandler(controller.tabManager.getActiveTab()));
        }
        EventBus.post(new NavigationOperation(NavigationAction.BACK));
    }
}
