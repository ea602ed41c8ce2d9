/*
 * Ties a video ad's sound to its visibility. A visibility above zero unmutes it and zero mutes it,
 * whether the value comes from the observer added in the constructor or is read on attach.
 * Detaching always mutes. The view type is generated once for the class.
 */
package unnamed;

public final class VideoAdItem extends AdPresenter {
    public static final int VIEW_TYPE = generateViewType();
    public final VideoAd view;

    VideoAdItem(VideoAd view, AdSize size, AdEventListener2 listener, AdResolver resolver) {
        super(view, size, listener, resolver);
        this.view = view;
        this.visibility.addObserver(new VideoVolumeListener(this));
    }

    public final void updateVolume(int volume) {
        if (volume > 0) {
            this.view.unmute();
        } else {
            this.view.mute();
        }
    }

    @Override
    public final void onAttached() {
        super.onAttached();
        // On attach, the sound is set from the visibility at that moment instead of waiting for
        // the next reported change.
        this.updateVolume(this.visibility.get());
    }

    @Override
    public final void onDetached() {
        super.onDetached();
        this.updateVolume(0);
    }

    @Override
    public final int getViewType() {
        return VIEW_TYPE;
    }
}
