/*
 * A bottom sheet that lets the user pick an interface theme from a set of color swatches.
 * onFinishInflate wires the backdrop, the cancel button and each swatch, tagging every swatch with
 * its Theme; a swatch tap stores that theme in the settings at once and moves the checkmark to it.
 * The theme found at construction is kept so cancel can restore it, and the changed flag records
 * whether anything was set. When the sheet animates out it records that the popup was shown,
 * disables the swatches and posts a ThemeChangedEvent saying whether the theme changed.
 */
package com.opera.android.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.R;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.sheet.BottomSheet;

import unnamed.AppServices;
import unnamed.DrawableUtils;
import unnamed.EventBus;
import unnamed.FavoriteRefresher;
import unnamed.FeatureFlags;
import unnamed.PrefFiles;
import unnamed.ResourceUtils;
import unnamed.ServiceLocator;
import unnamed.SheetBuilder;
import unnamed.SheetState;
import unnamed.Theme;
import unnamed.ThemeChangeKind;
import unnamed.ThemeChangedEvent;

public class ThemeChooserPopup extends BottomSheet implements View.OnClickListener {
    /**
     * Read once when the popup is created; cancel writes it back.
     */
    final Theme originalTheme = AppServices.createLocationHelper().getTheme();
    private final boolean allowNone;
    /**
     * Set by a swatch tap that picks a different theme, or by cancel; chooses the kind of event
     * posted in animateOut.
     */
    boolean changed;

    public ThemeChooserPopup(Context context) {
        this(context, null);
    }

    public ThemeChooserPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeChooserPopup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.allowNone = AppServices.createLocationHelper().isNoneAllowed();
    }

    /**
     * The swatch is tinted with the given color and tagged with its Theme, which onClick and
     * updateCheckmarks read back.
     */
    private void addThemeOption(int viewId, int colorId,
                                Theme theme) {
        StylingImageView view = (StylingImageView) this.findViewById(viewId);
        int color = ResourceUtils.getColor(this.getContext(), colorId);
        FeatureFlags.setColors(view, color, color);
        view.setOnClickListener(this);
        view.setTag(theme);
    }

    public static SheetBuilder createSheetBuilder() {
        return new SheetBuilder(R.layout.theme_chooser_popup);
    }

    /**
     * Writes the same preference flag that animateOut sets.
     */
    public static void markPopupShown() {
        ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit().putBoolean("theme_popup_shown", true).apply();
    }

    final void updateCheckmarks() {
        FavoriteRefresher.refresh();
        Drawable d = DrawableUtils.getDrawable(this.getContext(), R.drawable.ic_okay_checkmark_24dp);
        Theme currentTheme = AppServices.createLocationHelper().getTheme();
        ViewGroup root = (ViewGroup) this.findViewById(R.id.theme_button_container);

        // Only children tagged with a Theme take part; the one whose tag equals the current theme
        // gets the checkmark and the others have theirs cleared.
        for (int i = 0; i < root.getChildCount(); ++i) {
            View v = root.getChildAt(i);
            Theme themeTag = (Theme) v.getTag();
            if (themeTag != null) {
                ((StylingImageButton) v).setImageDrawable(themeTag == currentTheme ? d : null);
            }
        }
    }

    @Override
    public final void animateOut(Runnable endAction) {
        super.animateOut(endAction);
        ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit().putBoolean("theme_popup_shown", true).apply();

        ViewGroup root = (ViewGroup) this.findViewById(R.id.theme_button_container);

        // Disables every swatch so taps during the closing animation cannot change the theme.
        for (int i = 0; i < root.getChildCount(); ++i) {
            root.getChildAt(i).setEnabled(false);
        }

        SettingsManager setman = AppServices.createLocationHelper();

        Theme t = setman.getTheme();
        // When the setting allows no theme, a RED selection is stored as null instead.
        if (this.allowNone && t == Theme.RED) {
            setman.setTheme(null);
        }

        EventBus.post(new ThemeChangedEvent(this.changed ? ThemeChangeKind.CHANGED : ThemeChangeKind.UNCHANGED));
    }

    @Override
    public final int getDuration() {
        return this.getResources().getInteger(R.integer.system_long_animation_time);
    }

    @Override
    public void onClick(View v) {
        Theme theme = (Theme) v.getTag();
        // Compared before storing, so tapping the already selected swatch leaves changed unset.
        if (theme != AppServices.createLocationHelper().getTheme()) {
            this.changed = true;
        }
        AppServices.createLocationHelper().setTheme(theme);
        this.updateCheckmarks();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.findViewById(R.id.themepopup_backdrop).setOnClickListener(new OnClickListener() {
            public final void onClick(View v) {
                // Taps are ignored unless the sheet is fully shown.
                if (ThemeChooserPopup.this.getState() == SheetState.SHOWN) {
                    ThemeChooserPopup.this.dismiss();
                }

            }
        });
        this.findViewById(R.id.themepopup_cancel_button).setOnClickListener(new OnClickListener() {
            public final void onClick(View v) {
                if (ThemeChooserPopup.this.getState() == SheetState.SHOWN) {
                    // Counts as a change even when originalTheme equals the current one, so the
                    // closing event is CHANGED.
                    ThemeChooserPopup.this.changed = true;
                    AppServices.createLocationHelper().setTheme(ThemeChooserPopup.this.originalTheme);
                    ThemeChooserPopup.this.updateCheckmarks();
                    ThemeChooserPopup.this.dismiss();
                }

            }
        });
        this.addThemeOption(R.id.theme_opera, R.color.interface_theme_opera, Theme.RED);
        this.addThemeOption(R.id.theme_ocean, R.color.interface_theme_ocean, Theme.BLUE);
        this.addThemeOption(R.id.theme_amethyst, R.color.interface_theme_amethyst, Theme.PURPLE);
        this.addThemeOption(R.id.theme_forest, R.color.interface_theme_forest, Theme.GREEN);
        this.addThemeOption(R.id.theme_hoki, R.color.interface_theme_hoki, Theme.HOKI);
        this.addThemeOption(R.id.theme_eclipse, R.color.interface_theme_eclipse, Theme.ECLIPSE);
        // Without the dark theme flag its swatch and title are hidden and never tagged, so
        // updateCheckmarks skips it.
        if (FeatureFlags.isDarkThemeEnabled()) {
            this.addThemeOption(R.id.theme_dark, R.color.interface_theme_dark, Theme.DARK);
        } else {
            this.findViewById(R.id.dark_theme_title).setVisibility(View.GONE);
            this.findViewById(R.id.theme_dark).setVisibility(View.GONE);
        }
        // Marks the theme that is current at inflation time.
        this.updateCheckmarks();
    }

}
