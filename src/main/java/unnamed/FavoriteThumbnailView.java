/*
 * Label view that shows a favorite as a bitmap thumbnail, a generated title tile or a default
 * image, with a scaling highlight for selection and a lock badge for synced folders. setModel
 * moves the model and visibility-manager listeners to the new item, drops any pending thumbnail
 * request and the scale animation, then calls loadIcon and updateText. loadIcon picks the source
 * from the thumbnail path: no path gives the default image, an existing empty file gives a title
 * tile, and anything else starts an asynchronous load whose callback stores the processed bitmap.
 * Selection runs two animators, one scaling the highlight and one shrinking the thumbnail; each
 * tick only invalidates, and drawIcon reads the current values.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.opera.android.favorites.FavoriteManager;

import java.io.File;

public class FavoriteThumbnailView extends FavoriteLabelView implements ValueAnimator.AnimatorUpdateListener, FavoriteModelListener {
    private TileIcon iconDrawable;
    /**
     * Size the current thumbnail was requested at; zero forces a new request on the next loadIcon.
     */
    private int thumbnailSize;
    Bitmap thumbnail;
    /**
     * Pending asynchronous load, kept so that it can be cancelled when the model changes or a new
     * load starts.
     */
    ThumbnailRequest thumbnailRequest;
    /**
     * Highlight drawn behind the thumbnail while selected, scaled by {@link #scaleAnimator}.
     */
    private Drawable scaledDrawable;
    private ValueAnimator scaleAnimator;
    /**
     * Runs from 1 to 0 on select and back to 1 on deselect; values below 1 shrink and offset the
     * thumbnail in drawIcon.
     */
    private ValueAnimator fadeAnimator;

    private int badgeWidth;
    private int badgeHeight;

    private Drawable badge;

    /**
     * Method reference to updateBadge, kept in a field so that the same instance can later be
     * removed from the visibility manager.
     */
    private final VisibilityListener2 sessionListener;

    private final float pressOffset;
    private final int animDuration;

    /**
     * Lower bound for each badge dimension, whatever minimum size the badge drawable reports.
     */
    private final int badgeMinSize;

    private FavoriteItem model;
    private String lastUrl;

    public FavoriteThumbnailView(Context context) {
        this(context, ServiceLocator.getResources().getDimensionPixelSize(R.dimen.favorite_prefered_thumbnail_diameter));
    }

    private FavoriteThumbnailView(Context context, int size) {
        super(context, size);
        this.sessionListener = this::updateBadge;
        this.pressOffset = this.getResources().getDimensionPixelOffset(R.dimen.favorite_thumbnail_press_offset);
        this.animDuration = this.getResources().getInteger(R.integer.thumbnail_press_anim_duration);
        this.badgeMinSize = this.getResources().getDimensionPixelSize(R.dimen.grid_favorite_item_label_badge_min_size);

    }

    private void drawThumbnail(Canvas c, Rect bounds) {
        // A loaded bitmap takes precedence over the title tile and is stretched to fill the
        // bounds; the border is drawn in every case.
        if (thumbnail != null) {
            c.drawBitmap(thumbnail, null, bounds, null);
        } else if (iconDrawable != null) {
            int sc = c.save();
            c.translate(bounds.left, bounds.top);
            iconDrawable.draw(c);
            c.restoreToCount(sc);
        }
        this.drawBorder(c, bounds);
    }

    private void clearThumbnail() {
        // Drops both the pending request and the bitmap, but leaves iconDrawable untouched.
        if (this.thumbnailRequest != null) {
            ThumbnailLoader.cancel(this.thumbnailRequest);
            this.thumbnailRequest = null;
        }
        this.thumbnail = null;
    }

    final void loadDefaultThumbnail() {
        this.clearThumbnail();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at the resource's own pixel size as RGB 565 without alpha, then passes the
        // result through processThumbnail.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Resources res = this.getResources();
        FavoriteManager.getInstance();
        Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.favorite_default_thumbnail, options);
        this.thumbnail = processThumbnail(bitmap);
        this.invalidate();
    }

    /**
     * Returns the scale value the running animation had reached, or null when none was running, so
     * that a new animation can continue from that value.
     */
    private Float cancelScaleAnimation() {
        Float v = null;
        if (this.scaleAnimator != null) {
            v = (Float) this.scaleAnimator.getAnimatedValue();
            this.scaleAnimator.cancel();
            this.scaleAnimator.removeUpdateListener(this);
            this.scaleAnimator = null;
        }
        return v;
    }

    @Override
    protected final void updateText() {
        // When the title is empty, a display form of the URL is shown instead.
        CharSequence title = this.model.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = StringUtils.getDisplayUrl(this.model.getUrl());
        }
        this.setText(title);
    }

    /**
     * Subclass hook; by default it adds a shadow. A null result makes the load callback fall back
     * to the default thumbnail.
     */
    protected Bitmap processThumbnail(Bitmap thumbnail) {
        return FavoriteDrawables.addShadowBitmap(this.getContext(), thumbnail, false);
    }

    /**
     * Subclass hook that builds the title tile at the current size from the URL's color and label.
     */
    protected TileIcon createIcon(String url, TileIconParams info) {
        return FavoriteDrawables.createTitleDrawable(this.getContext(), this.size, this.size, info.color,
                TileIconFactory.getLabel(this.getContext(), url), false);
    }

    @Override
    protected final void drawIcon(Canvas canvas, Rect r) {
        // The highlight is drawn first, behind the thumbnail, and scaled about the icon center; a
        // scale of 0 skips it.
        if (this.scaleAnimator != null) {
            float scale = ((Float) this.scaleAnimator.getAnimatedValue()).floatValue();
            if (scale > 0.0f) {
                // Bounds are reset only when they change.
                if (!r.equals(this.scaledDrawable.getBounds())) {
                    this.scaledDrawable.setBounds(r);
                }
                int sc = canvas.save();
                canvas.scale(scale, scale, r.exactCenterX(), r.exactCenterY());
                this.scaledDrawable.draw(canvas);
                canvas.restoreToCount(sc);
            }
        }
        // With no fade running, or at full alpha, the thumbnail is drawn unchanged.
        if (this.fadeAnimator == null || ((Float) this.fadeAnimator.getAnimatedValue()).floatValue() >= 1.0f) {
            this.drawThumbnail(canvas, r);
        } else {
            float alpha = ((Float) this.fadeAnimator.getAnimatedValue()).floatValue();
            int sc = canvas.save();
            // Example: alpha 0.5 scales by 0.66 about the top-left corner and shifts by half of
            // pressOffset; alpha 0 scales by 0.32 with the full offset.
            float offset = this.pressOffset * (1.0f - alpha);
            canvas.translate(offset, offset);
            float scale = 0.68f * alpha + 0.32f;
            canvas.scale(scale, scale, r.left, r.top);
            this.drawThumbnail(canvas, r);
            canvas.restoreToCount(sc);
        }
        // The badge is centered on the top-right corner of the bounds and is drawn only for synced
        // folders.
        if ((this.model instanceof FavoriteFolder)
                && ((FavoriteFolder) this.model).isSynced() && this.badge != null) {
            int sc = canvas.save();
            canvas.translate(r.right - this.badgeWidth / 2, r.top - this.badgeHeight / 2);
            this.badge.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    public final void setModel(FavoriteItem newModel) {
        if (this.model != newModel) {
            if (this.model != null) {
                this.model.removeListener(this);
                // The visibility manager can be null, so every access to it is guarded.
                VisibilityManager mgr = ServiceLocator.getAdsManager().getVisibilityManager();
                if (mgr != null) {
                    mgr.removeListener(this.sessionListener);
                }
            }
            this.model = newModel;
            if (this.model != null) {
                this.model.addListener(this);
                // Only folders register for visibility changes; the badge starts in the state that
                // matches whether the manager is active.
                if (this.model.isFolder()) {
                    VisibilityManager visibilityManager = ServiceLocator.getAdsManager().getVisibilityManager();
                    this.updateBadge(visibilityManager != null && visibilityManager.isActive());
                    if (visibilityManager != null) {
                        visibilityManager.addListener(this.sessionListener);
                    }
                }
            }
            // Per-model icon state is reset so that loadIcon starts from scratch for the new item.
            this.thumbnailSize = 0;
            this.clearThumbnail();
            // Dropping the highlight and the scale animation removes any selection look; the fade
            // animator is left as it is.
            this.scaledDrawable = null;
            this.cancelScaleAnimation();
            this.lastUrl = null;
            this.iconDrawable = null;
            if (this.model != null) {
                this.loadIcon(true);
                this.updateText();
            }
            this.invalidate();
        }
    }

    @Override
    public final void onModelEvent(FavoriteItem fav, int event) {
        if (event == FavoriteEvents.TITLE_CHANGED) {
            this.updateText();
        } else if (event == FavoriteEvents.ICON_CHANGED || event == FavoriteEvents.URL_CHANGED) {
            // URL changes also reload, because the title tile depends on the URL.
            this.loadIcon(true);
        }
    }

    @Override
    protected final void loadIcon(boolean force) {
        String path = this.model.getThumbnailPath();
        if (!TextUtils.isEmpty(path)) {
            File f = new File(path);
            // An existing empty file means there is no usable thumbnail; the tile is rebuilt only
            // when the URL has changed.
            if (f.exists() && f.length() == 0) {
                // An empty thumbnail file: draw a title icon instead of a bitmap.
                String url = this.model.getUrl();
                if (!TextUtils.equals(this.lastUrl, url)) {
                    TileIconParams info = new TileIconParams(this.getContext(), url);
                    this.lastUrl = url;
                    this.iconDrawable = this.createIcon(url, info);
                    // The bitmap is cleared so that drawThumbnail falls through to the tile.
                    this.clearThumbnail();
                    this.invalidate();
                }
            } else if (force || this.thumbnailSize != this.size) {
                // A missing or non-empty file starts a load only when forced or when size has
                // changed since the last request.
                this.thumbnailSize = this.size;
                this.clearThumbnail();
                // iconDrawable is left in place, but drawThumbnail prefers the bitmap once it
                // arrives.
                this.thumbnailRequest = ThumbnailLoader.load(ServiceLocator.getAppContext(), path,
                        this.size, this.size, 40, new ThumbnailCallback() {
                            @Override
                            public final void onThumbnailLoaded(Bitmap bitmap, boolean fromCache) {
                                FavoriteThumbnailView.this.thumbnail = processThumbnail(bitmap);
                                FavoriteThumbnailView.this.thumbnailRequest = null;
                                // A null processed bitmap falls back to the bundled default
                                // thumbnail.
                                if (thumbnail == null) {
                                    FavoriteThumbnailView.this.loadDefaultThumbnail();
                                }
                                FavoriteThumbnailView.this.invalidate();
                            }
                        });
            }
        } else {
            this.loadDefaultThumbnail();
        }
    }

    @Override
    protected final void animateSelection(boolean select, boolean animated) {
        // Deselecting when no highlight was ever created only stops any running scale animation.
        if (this.scaledDrawable == null && !select) {
            this.cancelScaleAnimation();
        } else {
            if (this.scaledDrawable == null) {
                this.scaledDrawable = FavoriteDrawables.createHighlight(this.iconBounds, this.getContext());
            }
            Float current = this.cancelScaleAnimation();
            // Continues from the value already reached, so reversing partway through does not
            // jump; otherwise it starts from 0 when selecting or from 1.15 when deselecting.
            float scaleFrom = current != null ? current : (select ? 0.0f : 1.15f);
            this.scaleAnimator = ValueAnimator.ofFloat(scaleFrom, select ? 1.15f : 0.0f);
            this.scaleAnimator.setDuration((long) this.animDuration);
            this.scaleAnimator.addUpdateListener(this);
            this.scaleAnimator.start();
            // Without animation, the animator is started and ended at once, which leaves it at its
            // final value for drawIcon to read.
            if (!animated) {
                this.scaleAnimator.end();
            }
        }
        float fadeFrom;
        if (this.fadeAnimator != null) {
            fadeFrom = ((Float) this.fadeAnimator.getAnimatedValue()).floatValue();
            this.fadeAnimator.cancel();
            this.fadeAnimator.removeUpdateListener(this);
        } else {
            // With no earlier fade, it starts at the opposite end of its target: 1 toward 0 on
            // select, 0 toward 1 on deselect.
            fadeFrom = select ? 1.0f : 0.0f;
        }
        this.fadeAnimator = ValueAnimator.ofFloat(fadeFrom, select ? 0.0f : 1.0f);
        this.fadeAnimator.setDuration((long) this.animDuration);
        this.fadeAnimator.addUpdateListener(this);
        this.fadeAnimator.start();
        if (!animated) {
            this.fadeAnimator.end();
        }
        this.invalidate();
    }


    /**
     * Subclass hook drawn after the thumbnail or tile; by default it draws the shadow over the
     * bounds.
     */
    protected void drawBorder(Canvas canvas, Rect bounds) {
        FavoriteDrawables.drawShadow(this, canvas, bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Non-folders get no badge; hasSession chooses the unlock or lock icon, and the badge is sized
     * to at least badgeMinSize in each direction.
     */
    final void updateBadge(boolean hasSession) {
        if (!(this.model instanceof FavoriteFolder)) {
            this.badge = null;
            return;
        }
        this.badge = ResourceUtils.getDrawable(this.getContext(), hasSession ?
                R.drawable.grid_favorite_item_label_badge_unlock_icon : R.drawable.grid_favorite_item_label_badge_lock_icon);
        // Example: a minimum size of 24 and a 16 by 30 drawable give a 24 by 30 badge.
        this.badgeWidth = Math.max(this.badgeMinSize, this.badge.getMinimumWidth());
        this.badgeHeight = Math.max(this.badgeMinSize, this.badge.getMinimumHeight());
        this.badge.setBounds(new Rect(0, 0, this.badgeWidth, this.badgeHeight));
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each animator tick only redraws; drawIcon reads the animated values itself.
        this.invalidate();
    }
}
