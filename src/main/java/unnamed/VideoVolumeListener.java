/*
 * Passes each visibility value to the video's updateVolume, which treats it as the volume level.
 * The item argument is ignored.
 */
package unnamed;

final class VideoVolumeListener implements ItemVisibilityObserver {
    private final VideoAdItem video;

    VideoVolumeListener(VideoAdItem video) {
        this.video = video;
    }

    @Override
    public final void onChanged(ListItem audioManager, int volume) {
        this.video.updateVolume(volume);
    }
}
