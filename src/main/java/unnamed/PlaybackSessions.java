/*
 * A static slot holds at most one current session, which wraps a MediaPlayerWrapper; any code in
 * the package can assign it.
 */
package unnamed;

/**
 * The media playback that runs now, if any; the activity stops it when it is destroyed.
 */
final class PlaybackSessions {
    static PlaybackSessions current;

    final MediaPlayerWrapper controller;

    PlaybackSessions(MediaPlayerWrapper controller) {
        this.controller = controller;
    }
}
