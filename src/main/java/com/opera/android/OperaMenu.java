/*
 * Builds and drives the browser's main menu: a scrollable list of entries plus a fixed row of icon
 * buttons, with a header, a footer and a data-savings gauge. onFinishInflate looks up the child
 * views, sets up the two-part background and creates the badge observer; updateItems then rebuilds
 * the entries whenever the stored layout mode changes, picking entry and button arrays by mode and
 * device class. Clicks and long clicks turn into EventBus posts or MenuListener calls, but only
 * while the view is enabled, and onAnimationStart disables it. The badge observer runs only while
 * the view is attached to a window.
 */
package com.opera.android;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.opera.android.custom_views.DataSavingsCircle;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.settings.AdblockButton;
import com.opera.android.settings.SettingsManager;

import unnamed.AdblockSupport;
import unnamed.AppServices;
import unnamed.BadgeListener;
import unnamed.BadgeObserver;
import unnamed.BrowserState;
import unnamed.CheckableItem;
import unnamed.ClickThrottle;
import unnamed.CompressionMode;
import unnamed.ConsumeClicksListener;
import unnamed.DataSavingsOverviewFragment;
import unnamed.DataSavingsStats;
import unnamed.DensityUtils;
import unnamed.DrawableStateRefreshable;
import unnamed.EventBus;
import unnamed.FeatureFlags;
import unnamed.HeaderClickListener;
import unnamed.Interpolators2;
import unnamed.LayoutDirectionUtils;
import unnamed.LoadingControl;
import unnamed.MainUi;
import unnamed.MenuButton;
import unnamed.MenuCommand;
import unnamed.MenuDismissEvent;
import unnamed.MenuEntry;
import unnamed.MenuHost;
import unnamed.MenuItemType;
import unnamed.MenuLayout;
import unnamed.MenuListener;
import unnamed.MenuPivot;
import unnamed.MenuPresenter;
import unnamed.NavigationAction;
import unnamed.NavigationHistoryPopup;
import unnamed.NavigationOperation;
import unnamed.NightModeButton;
import unnamed.NightModeEntry;
import unnamed.NightModeSettings;
import unnamed.OfflinePages;
import unnamed.OpenPanelEvent;
import unnamed.OperaMenuEventHandler;
import unnamed.RefreshSource;
import unnamed.Releasable;
import unnamed.ResourceUtils;
import unnamed.ServiceLocator;
import unnamed.ShowFragmentOperation;
import unnamed.Tab;
import unnamed.TabManager;
import unnamed.ThemeUtils;
import unnamed.ThreadMode;
import unnamed.UsageTracker;
import unnamed.ViewUtils;

public class OperaMenu extends FrameLayout
        implements Animator.AnimatorListener, View.OnClickListener, View.OnLongClickListener,
        DrawableStateRefreshable {

    /**
     * Receives exit, downloads and start-page requests from onClick. It has to be set through
     * setListener before those entries are tapped, because it is used without a null check.
     */
    protected MenuListener listener;
    protected ViewGroup topContainer;
    public TabManager tabManager;
    public MenuHost host;
    public MenuPresenter presenter;
    /**
     * One-shot focus target: onAnimationStart focuses it if it is shown and then clears it either
     * way.
     */
    public View focusView;
    /**
     * Runs once when the next animation ends and is then cleared.
     */
    public Runnable animationEndAction;
    public StylingImageView headerIcon;
    public TextView headerTitle;
    public TextView headerSubtitle;
    public ProgressBar headerProgress;
    public BadgeObserver badgeObserver;
    public OperaMenuViewModel viewModel;
    public MainUi mainUi;
    /** Holds back popups while the menu is open. */
    public Releasable popupHold;
    /**
     * Starts true; after each rebuild in updateItems it equals whether the built mode is
     * MenuLayout.FULL.
     */
    public boolean isFullLayout = true;
    private View scrollView;
    private Drawable topDrawable;
    private Drawable bottomDrawable;
    private AdblockButton adblockButton;
    private View headerView;
    private View footerView;
    /**
     * Layout mode the entries were last built for. updateItems rebuilds only when the stored mode
     * differs, so a stored mode of 0 on the first call builds nothing.
     */
    private int currentMode = 0;
    /**
     * Handed to the BadgeObserver created in onFinishInflate; it posts offline-pages badge updates
     * back onto this view.
     */
    private final BadgeListener visibilityListener = new OperaMenuVisibilityListener(this);
    /**
     * Entry set for FULL mode on phones: six always-shown entries, including night mode and exit.
     */
    private final MenuEntry[] mainItems = new MenuEntry[]{
            new MenuEntry(R.id.menu_offline_pages, R.string.icon_offline_pages, R.string.menu_offline_pages, MenuItemType.ALWAYS),
            new NightModeEntry(MenuItemType.ALWAYS),
            new MenuEntry(R.id.menu_history, R.string.icon_history, R.string.menu_history, MenuItemType.ALWAYS),
            new MenuEntry(R.id.menu_settings, R.string.icon_settings, R.string.menu_settings, MenuItemType.ALWAYS),
            new MenuEntry(R.id.menu_downloads, R.string.icon_downloads, R.string.menu_downloads, MenuItemType.ALWAYS),
            new MenuEntry(R.id.menu_exit, R.string.icon_exit, R.string.menu_exit, MenuItemType.ALWAYS)};
    /**
     * Entry set for COMPACT mode and for FULL mode on tablets. The new-tab entry is FEATURE_GATED,
     * and updateItems adds it only on tablets.
     */
    private final MenuEntry[] reducedItems = new MenuEntry[]{
            new MenuEntry(R.id.menu_offline_pages, R.string.icon_offline_pages, R.string.menu_offline_pages, MenuItemType.ALWAYS),
            new MenuEntry(R.id.menu_start_page, R.string.icon_new_tab, R.string.new_tab, MenuItemType.FEATURE_GATED),
            new MenuEntry(R.id.menu_history, R.string.icon_history, R.string.menu_history, MenuItemType.ALWAYS),
            new MenuEntry(R.id.menu_settings, R.string.icon_settings, R.string.menu_settings, MenuItemType.ALWAYS),
            new MenuEntry(R.id.menu_downloads, R.string.icon_downloads, R.string.menu_downloads, MenuItemType.ALWAYS)};
    /**
     * Aliases filled by every constructor: activeItems points at reducedItems and fallbackItems at
     * mainItems. getItems uses the active set on tablets and the fallback set on phones, so a
     * tablet in FULL mode shows the same entries as COMPACT.
     */
    private final MenuEntry[] activeItems;
    private final MenuEntry[] fallbackItems;
    /**
     * Each array holds four buttons, which are bound by index onto existing children of the
     * buttons row rather than inflated.
     */
    private final MenuButton[] mainButtons;
    private final MenuButton[] reducedButtons;
    /**
     * Same tablet/phone aliasing as the item arrays: the active set is reducedButtons and the
     * fallback set is mainButtons.
     */
    private final MenuButton[] activeButtons;
    private final MenuButton[] fallbackButtons;

    /**
     * Opens the data-savings overview through the event bus and records the visit with the usage
     * tracker.
     */
    public static final void showDataSavingsOverview() {
        EventBus.post(ShowFragmentOperation.builder(new DataSavingsOverviewFragment()).build());
        UsageTracker.getInstance().track(RefreshSource.DATA_SAVINGS_OVERVIEW);
    }

    /**
     * Static entry points that forward to instance updates, including the private offline and
     * adblock ones; this one skips the forward/reload refresh when the menu is GONE.
     */
    public static void refreshIfVisible(OperaMenu menu) {
        if (menu.isMenuVisible()) {
            menu.updateAccountState();
        }
    }

    public static void refreshNightMode(OperaMenu menu) {
        menu.updateNightMode();
    }

    public static void refreshOfflineButton(OperaMenu menu) {
        menu.updateOfflineButton();
    }

    public static void refreshAdblockButton(OperaMenu menu) {
        menu.updateAdblockButton();
    }

    public static void refreshDataSavings(OperaMenu menu) {
        menu.updateDataSavings(false);
    }

    /**
     * All three constructors build the same arrays and aliases, so a change to the button set has
     * to be repeated in each.
     */
    public OperaMenu(Context context) {
        super(context);
        this.activeItems = this.reducedItems;
        this.fallbackItems = this.mainItems;
        this.mainButtons =
                new MenuButton[]{new MenuButton(R.id.menu_forward, R.string.icon_forward, R.string.menu_forward), new MenuButton(R.id.menu_reload,
                        R.string.icon_reload, R.string.menu_reload), new MenuButton(R.id.menu_bookmarks, R.string.icon_bookmarks, R.string.menu_bookmarks),
                        new MenuButton(R.id.menu_panel, R.string.icon_panel, R.string.exit_button)};
        this.reducedButtons =
                new MenuButton[]{new NightModeButton(), new MenuButton(R.id.menu_exit, R.string.icon_exit, R.string.menu_exit),
                        new MenuButton(R.id.menu_bookmarks, R.string.icon_bookmarks, R.string.menu_bookmarks), new MenuButton(R.id.menu_panel,
                        R.string.icon_panel, R.string.menu_panel)};
        this.activeButtons = this.reducedButtons;
        this.fallbackButtons = this.mainButtons;
    }

    public OperaMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activeItems = this.reducedItems;
        this.fallbackItems = this.mainItems;
        this.mainButtons =
                new MenuButton[]{new MenuButton(R.id.menu_forward, R.string.icon_forward, R.string.menu_forward), new MenuButton(R.id.menu_reload,
                        R.string.icon_reload, R.string.menu_reload), new MenuButton(R.id.menu_bookmarks, R.string.icon_bookmarks, R.string.menu_bookmarks),
                        new MenuButton(R.id.menu_panel, R.string.icon_panel, R.string.exit_button)};
        this.reducedButtons =
                new MenuButton[]{new NightModeButton(), new MenuButton(R.id.menu_exit, R.string.icon_exit, R.string.menu_exit),
                        new MenuButton(R.id.menu_bookmarks, R.string.icon_bookmarks, R.string.menu_bookmarks), new MenuButton(R.id.menu_panel,
                        R.string.icon_panel, R.string.menu_panel)};
        this.activeButtons = this.reducedButtons;
        this.fallbackButtons = this.mainButtons;
    }

    public OperaMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activeItems = this.reducedItems;
        this.fallbackItems = this.mainItems;
        this.mainButtons =
                new MenuButton[]{new MenuButton(R.id.menu_forward, R.string.icon_forward, R.string.menu_forward), new MenuButton(R.id.menu_reload,
                        R.string.icon_reload, R.string.menu_reload), new MenuButton(R.id.menu_bookmarks, R.string.icon_bookmarks, R.string.menu_bookmarks),
                        new MenuButton(R.id.menu_panel, R.string.icon_panel, R.string.exit_button)};
        this.reducedButtons =
                new MenuButton[]{new NightModeButton(), new MenuButton(R.id.menu_exit, R.string.icon_exit, R.string.menu_exit),
                        new MenuButton(R.id.menu_bookmarks, R.string.icon_bookmarks, R.string.menu_bookmarks), new MenuButton(R.id.menu_panel,
                        R.string.icon_panel, R.string.menu_panel)};
        this.activeButtons = this.reducedButtons;
        this.fallbackButtons = this.mainButtons;
    }

    /**
     * Shows the header and footer with a title and spinner, and hides and clears the subtitle.
     * showMessage does the same but shows the subtitle instead of the spinner.
     */
    public final void showLoading(int titleRes) {
        this.setHeaderVisibility(VISIBLE);
        this.headerTitle.setVisibility(VISIBLE);
        this.headerSubtitle.setVisibility(GONE);
        this.headerProgress.setVisibility(VISIBLE);
        this.headerIcon.setImageResource(R.string.icon_menu_header);
        this.headerIcon.setTintColor(ResourceUtils.getColor(this.getContext(), R.color.accent));
        this.headerIcon.setTintEnabled(true);
        this.headerTitle.setText(titleRes);
        this.headerSubtitle.setText((CharSequence) null);
    }

    public final void showMessage(int titleRes, int messageRes) {
        this.setHeaderVisibility(VISIBLE);
        this.headerTitle.setVisibility(VISIBLE);
        this.headerSubtitle.setVisibility(VISIBLE);
        this.headerProgress.setVisibility(GONE);
        this.headerIcon.setImageResource(R.string.icon_menu_header);
        this.headerIcon.setTintColor(ResourceUtils.getColor(this.getContext(), R.color.accent));
        this.headerIcon.setTintEnabled(true);
        this.headerTitle.setText(titleRes);
        this.headerSubtitle.setText(messageRes);
    }

    public final void setListener(MenuListener listener) {
        this.listener = listener;
    }

    /**
     * Refreshes the savings text, the OBML label and the circle from the current compression mode.
     * With compression off, the text reads off and the circle is dimmed, but it still shows the
     * stored percentage.
     */
    public final void updateDataSavings(boolean animate) {
        TextView savedText = (TextView) this.findViewById(R.id.menu_data_savings_text);
        TextView obmlLabel = (TextView) this.findViewById(R.id.menu_obml_label);
        DataSavingsCircle circle = (DataSavingsCircle) this.findViewById(R.id.menu_data_savings_circle);
        CompressionMode mode = AppServices.createLocationHelper().getCompressionMode();
        if (mode == CompressionMode.NO_COMPRESSION) {
            savedText.setText(R.string.data_savings_off);
            obmlLabel.setVisibility(GONE);
            circle.setAlpha(ThemeUtils.getDisabledAlpha(this.getContext()));
        } else {
            savedText.setText(this.getResources()
                            .getString(R.string.data_savings_saved_format, new Object[]{Formatter.formatShortFileSize(this.getContext(),
                                    DataSavingsStats.getSavedBytes())}));
            // The OBML label shows only in OBML mode; any other compressing mode hides it.
            obmlLabel.setVisibility(mode == CompressionMode.OBML ? VISIBLE : GONE);
            circle.setAlpha(1.0F);
        }

        // The percentage becomes a fraction: 40 gives 0.4.
        float savings = DataSavingsStats.getSavingsPercent() / 100.0F;
        if (!animate) {
            circle.setProgress(savings);
        } else {
            // The circle is reset to empty, then grows after a 200 ms delay over 400 ms. Each
            // frame draws the animated value times the target, so an animated value of 0.5 with
            // 0.4 saved shows 0.2.
            circle.setProgress(0.0F);
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
            animator.setInterpolator(Interpolators2.EASE_OUT);
            animator.setStartDelay(200L);
            animator.setDuration(400L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    Float fraction = (Float) animation.getAnimatedValue();
                    circle.setProgress(fraction * savings);
                }
            });
            animator.start();
        }

    }

    /**
     * Header and footer always change visibility together.
     */
    public final void setHeaderVisibility(int visibility) {
        this.headerView.setVisibility(visibility);
        this.footerView.setVisibility(visibility);
    }

    /**
     * Only GONE counts as hidden, so an INVISIBLE menu, such as one waiting for its reveal
     * animation, still reports visible.
     */
    public final boolean isMenuVisible() {
        return this.getVisibility() != GONE;
    }

    /**
     * Rebuilds the entries and binds the buttons only when the stored layout mode has changed
     * since the last build. Otherwise nothing happens, including the offline and adblock refresh.
     */
    public final void updateItems() {
        boolean fullLayout = false;
        int mode = AppServices.createLocationHelper().getMenuLayout();
        if (this.currentMode != mode) {
            this.currentMode = mode;
            MenuEntry[] items = this.getItems(mode);
            MenuButton[] buttons = this.getButtons(mode);
            ViewGroup itemsContainer = (ViewGroup) this.findViewById(R.id.menu_items_container);
            // Old entry views are removed before the new set is inflated, so entries never pile up
            // across rebuilds.
            itemsContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(this.getContext());

            for (int i = 0; i < items.length; ++i) {
                MenuEntry item = items[i];
                boolean tablet = DensityUtils.isTablet();
                // FEATURE_GATED entries are skipped on non-tablets, while ALWAYS entries are
                // always inflated. The tablet check runs for each entry.
                if (item.type != MenuItemType.FEATURE_GATED || tablet) {
                    // Inflated with attachToRoot false so the container's layout params apply; the
                    // view is added explicitly below, after binding.
                    ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.menu_item, itemsContainer, false);
                    item.bind(itemView, this);
                    if (item.longClickable) {
                        itemView.setOnLongClickListener(this);
                    }

                    itemsContainer.addView(itemView);
                }
            }

            // Must run after inflation, because it looks up the offline-pages entry inside the
            // freshly filled container.
            this.updateOfflineButton();
            this.updateAdblockButton();
            ViewGroup buttonsContainer = (ViewGroup) this.findViewById(R.id.menu_buttons_row);
            // An unrecognised mode yields empty arrays, which hides the buttons row and its
            // divider.
            if (buttons.length > 0) {
                this.setSettingsVisibility(VISIBLE);
            } else {
                this.setSettingsVisibility(GONE);
            }

            for (int i = 0; i < buttons.length; ++i) {
                // Buttons are bound onto existing children by position, so the row in the layout
                // needs at least as many children as the array has buttons.
                StylingImageButton buttonView = (StylingImageButton) buttonsContainer.getChildAt(i);
                buttons[i].bind(buttonView, this);
                if (buttons[i].isLongClickable()) {
                    buttonView.setOnLongClickListener(this);
                }
            }

            if (mode == MenuLayout.FULL) {
                fullLayout = true;
            }
            if (this.isFullLayout != fullLayout) {
                this.isFullLayout = fullLayout;
            }
        }

    }

    /**
     * Returns a MenuPivot corner that OperaMenuRevealRunnable passes to the show animator. COMPACT
     * uses a bottom corner and every other mode a top corner; the corner is on the right in
     * left-to-right layouts and on the left in right-to-left ones.
     */
    public final int getDefaultPadding() {
        boolean rtl = LayoutDirectionUtils.isRtl(this);
        int fullPivot = rtl ? MenuPivot.TOP_LEFT : MenuPivot.TOP_RIGHT;
        int compactPivot = rtl ? MenuPivot.BOTTOM_LEFT : MenuPivot.BOTTOM_RIGHT;
        return this.currentMode != MenuLayout.COMPACT ? fullPivot : compactPivot;
    }

    /**
     * Enables the forward button from the active tab's history and swaps the reload icon to stop
     * while the tab is loading. Either button may be absent from the current layout, hence the
     * null checks.
     */
    public final void updateAccountState() {
        Tab tab = this.tabManager.getActiveTab();
        boolean canGoForward = tab.canGoForward();
        View forwardButton = this.findViewById(R.id.menu_forward);
        if (forwardButton != null) {
            forwardButton.setEnabled(canGoForward);
        }

        View reloadButton = this.findViewById(R.id.menu_reload);
        if (reloadButton != null) {
            ((StylingImageView) reloadButton).setImageResource(BrowserState.isLoading(tab) ? R.string.icon_stop : R.string.icon_reload);
        }

    }

    /**
     * Syncs the night-mode check state with the stored night_mode flag. findItem must find a
     * checkable night-mode entry among the current mode's entries or buttons.
     */
    public final void updateNightMode() {
        boolean enabled = AppServices.createLocationHelper().getBoolean("night_mode");
        this.findItem(R.id.menu_night_mode).setChecked(enabled);
    }

    /**
     * The offline entry is shown only when offline browsing is supported and saved pages exist.
     */
    private void updateOfflineButton() {
        View offlineButton = ((ViewGroup) this.findViewById(R.id.menu_items_container)).findViewById(R.id.menu_offline_pages);
        ServiceLocator.getOfflineManager();
        offlineButton.setVisibility(BrowserState.isOfflineSupported() && OfflinePages.hasPages() ? VISIBLE : GONE);
    }

    private void updateAdblockButton() {
        // The adblock button may be missing from the layout, so the update is skipped when the
        // lookup in onFinishInflate found nothing.
        if (this.adblockButton != null) {
            CompressionMode mode = AppServices.createLocationHelper().getCompressionMode();
            this.adblockButton.setVisibility(AdblockSupport.isSupported(mode) ? VISIBLE : GONE);
        }
    }

    /**
     * COMPACT gives reducedItems, FULL gives reducedItems on tablets and mainItems on phones, and
     * any other mode gives a fresh empty array; getButtons follows the same pattern.
     */
    private MenuEntry[] getItems(int mode) {
        if (mode == MenuLayout.COMPACT) {
            return this.reducedItems;
        } else if (mode == MenuLayout.FULL) {
            return DensityUtils.isTablet() ? this.activeItems : this.fallbackItems;
        } else {
            return new MenuEntry[0];
        }
    }

    private MenuButton[] getButtons(int mode) {
        if (mode == MenuLayout.COMPACT) {
            return this.reducedButtons;
        } else if (mode == MenuLayout.FULL) {
            return DensityUtils.isTablet() ? this.activeButtons : this.fallbackButtons;
        } else {
            return new MenuButton[0];
        }
    }

    /**
     * Buttons row and divider share one visibility, and each is only touched when its current
     * visibility differs.
     */
    private void setSettingsVisibility(int visibility) {
        View buttonsRow = this.findViewById(R.id.menu_buttons_row);
        View divider = this.findViewById(R.id.menu_buttons_divider);
        if (buttonsRow.getVisibility() != visibility) {
            buttonsRow.setVisibility(visibility);
        }

        if (divider.getVisibility() != visibility) {
            divider.setVisibility(visibility);
        }

    }

    /**
     * Searches the current mode's entries before its buttons and returns the first match with the
     * id, or null. The match is cast to CheckableItem, so the id must belong to a checkable entry
     * or a ClassCastException is thrown.
     */
    private CheckableItem findItem(int id) {
        for (MenuEntry item : this.getItems(this.currentMode)) {
            if (item.id == id) {
                return (CheckableItem) item;
            }
        }

        MenuButton[] buttons = this.getButtons(this.currentMode);
        for (MenuButton button : buttons) {
            if (button.id == id) {
                return (CheckableItem) button;
            }
        }

        return null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.focusView != null) {
            if (this.focusView.isShown()) {
                this.focusView.requestFocus();
            }

            this.focusView = null;
        }

        // Disables the menu as soon as an animation starts, so onClick and onLongClick ignore
        // input from then on.
        this.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The action is cleared after it runs, so any new animationEndAction set by the action
        // itself is wiped.
        if (this.animationEndAction != null) {
            this.animationEndAction.run();
            this.animationEndAction = null;
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // badgeObserver is created in onFinishInflate, so the view has to be inflated before it is
        // attached; the observer is stopped again on detach.
        this.badgeObserver.start();
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped while the menu is disabled, for example after an animation has
        // started.
        if (this.isEnabled()) {
            int id = view.getId();
            if (id == R.id.menu_forward) {
                EventBus.post(new NavigationOperation(NavigationAction.FORWARD));
            } else if (id == R.id.menu_bookmarks) {
                EventBus.post(MenuCommand.OPEN_BOOKMARKS);
            } else if (id == R.id.menu_reload) {
                // The reload button doubles as stop: it halts a loading tab and otherwise asks for
                // a reload.
                if (BrowserState.isLoading(this.tabManager.getActiveTab())) {
                    LoadingControl.stop();
                } else {
                    EventBus.post(MenuCommand.RELOAD);
                }
            } else if (id == R.id.menu_exit) {
                this.listener.exit();
            } else if (id == R.id.menu_panel) {
                EventBus.post(new OpenPanelEvent());
            } else if (id == R.id.menu_downloads) {
                // The downloads badge is reset before the downloads view opens.
                ServiceLocator.getDownloadManager().newDownloadsBadge.reset();
                this.listener.showDownloads();
            } else if (id == R.id.menu_start_page) {
                this.listener.showStartPage();
                EventBus.post(new MenuDismissEvent());
            } else {
                CheckableItem item;
                if (id == R.id.menu_night_mode) {
                    item = this.findItem(id);
                    SettingsManager settings = AppServices.createLocationHelper();
                    // A checked item turns night mode off. For an unchecked item, the flag is
                    // written true only if the key already exists. The item is then read again,
                    // and if it is still unchecked (as when the key was absent and nothing was
                    // written), the night-mode settings open.
                    if (item.isChecked()) {
                        settings.setBoolean("night_mode", false);
                    } else {
                        if (settings.contains("night_mode")) {
                            settings.setBoolean("night_mode", true);
                        }

                        if (!item.isChecked()) {
                            NightModeSettings.show(this.getContext());
                        }
                    }
                } else if (id == R.id.menu_history) {
                    EventBus.post(MenuCommand.OPEN_HISTORY);
                    ServiceLocator.getFeatureRegistry().onOpened();
                } else if (id == R.id.menu_settings) {
                    EventBus.post(MenuCommand.OPEN_SETTINGS);
                } else if (id == R.id.menu_offline_pages) {
                    OfflinePages.open((String) null, false);
                }
            }

        }
    }

    @Override
    public boolean onLongClick(View view) {
        // A long click on forward opens the navigation history popup and dismisses the menu, and
        // one on night mode opens its settings. Forward returns false when the popup cannot be
        // shown, and other ids are not consumed.
        boolean handled = false;
        if (!this.isEnabled()) {
            return false;
        } else {
            int id = view.getId();
            if (id == R.id.menu_forward) {
                handled = true;
                Tab tab = this.tabManager.getActiveTab();
                if (!NavigationHistoryPopup.canShow(tab, false)) {
                    return false;
                }

                NavigationHistoryPopup.show(this.getContext(), tab, false, this.getRootView().findViewById(R.id.main_container));
                EventBus.post(new MenuDismissEvent());
            } else if (id == R.id.menu_night_mode) {
                handled = true;
                NightModeSettings.show(this.getContext());
            }

            return handled;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.badgeObserver.stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The top drawable fills the area down to the top container's bottom edge, the bottom drawable the rest.
        int splitY = this.topContainer.getBottom() + this.getPaddingTop() - this.scrollView.getScrollY();
        // Both drawables span the whole view so their images line up, and clipping alone decides
        // which one shows. For example, a top container bottom of 300, top padding of 16 and
        // scroll of 100 put the split at 216: the top drawable fills rows 0 to 216 and the bottom
        // one the rest.
        this.topDrawable.setBounds(0, 0, this.getWidth(), this.getHeight());
        this.bottomDrawable.setBounds(0, 0, this.getWidth(), this.getHeight());
        canvas.save();
        canvas.clipRect(0, 0, this.getWidth(), splitY);
        this.topDrawable.draw(canvas);
        canvas.restore();
        canvas.save();
        canvas.clipRect(0, splitY, this.getWidth(), this.getHeight());
        this.bottomDrawable.draw(canvas);
        canvas.restore();
        // The background is painted before super.onDraw, so the view's own content draws over it.
        super.onDraw(canvas);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // ViewGroups skip onDraw by default; clearing that flag is what lets the custom background
        // in onDraw be painted.
        this.setWillNotDraw(false);
        ViewUtils.ensureInitialized();
        // applyBackground only touches drawables and padding, so it can run before the child
        // lookups below.
        this.applyBackground();
        this.scrollView = this.findViewById(R.id.menu_scroll_view);
        this.topContainer = (ViewGroup) this.findViewById(R.id.menu_top_container);
        ClickThrottle.attach(this.topContainer, ConsumeClicksListener.INSTANCE);
        this.adblockButton = (AdblockButton) this.findViewById(R.id.menu_adblock_button);
        this.footerView = this.findViewById(R.id.menu_footer);
        this.headerView = this.findViewById(R.id.menu_header);
        ClickThrottle.attach(this.headerView, new HeaderClickListener(this));
        this.headerIcon = (StylingImageView) this.headerView.findViewById(R.id.menu_header_icon);
        this.headerTitle = (TextView) this.headerView.findViewById(R.id.menu_header_title);
        this.headerSubtitle = (TextView) this.headerView.findViewById(R.id.menu_header_subtitle);
        this.headerProgress = (ProgressBar) this.headerView.findViewById(R.id.menu_header_progress);
        int color = ResourceUtils.getColor(this.getContext(), R.color.accent);
        // Before API 21 the spinner is tinted by wrapping it with DrawableCompat, tinting and
        // unwrapping; from 21 on, a SRC_IN color filter recolors it to the accent color.
        if (Build.VERSION.SDK_INT < 21) {
            Drawable drawable = DrawableCompat.wrap(this.headerProgress.getIndeterminateDrawable());
            DrawableCompat.setTint(drawable, color);
            this.headerProgress.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        } else {
            this.headerProgress.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        // Created here rather than in a constructor; onAttachedToWindow and onDetachedFromWindow
        // rely on it.
        this.badgeObserver = new BadgeObserver(this.visibilityListener);
        EventBus.register(new OperaMenuEventHandler(this, (byte) 0), ThreadMode.Main);
    }

    @Override
    public final void applyBackground() {
        this.bottomDrawable =
                ResourceUtils.getDrawable(this.getContext(), R.drawable.menu_background);
        if (FeatureFlags.isBottomTinted()) {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            this.bottomDrawable.mutate();
            this.bottomDrawable.setColorFilter(new PorterDuffColorFilter(ResourceUtils.getColor(this.getContext(),
                    R.color.menu_bottom_tint),
                    PorterDuff.Mode.MULTIPLY));
        }

        // A second, separately mutated copy of the same resource, always tinted with the menu
        // background color, so the top and bottom can differ.
        this.topDrawable =
                ResourceUtils.getDrawable(this.getContext(),
                        R.drawable.menu_background).mutate();
        this.topDrawable.setColorFilter(new PorterDuffColorFilter(FeatureFlags.getMenuBackgroundColor(),
                PorterDuff.Mode.MULTIPLY));
        Rect padding = new Rect();
        // View padding comes from the top drawable's padding plus an extra bottom margin from
        // resources.
        this.topDrawable.getPadding(padding);
        this.setPadding(padding.left, padding.top, padding.right,
                padding.bottom + this.getResources().getDimensionPixelSize(R.dimen.menu_bottom_padding));
        // Redraws so onDraw picks up the new drawables.
        this.invalidate();
    }
}
