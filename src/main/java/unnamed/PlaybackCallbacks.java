/*
 * Lets VideoPlaybackController tell the attached screen that a session finished or resumed.
 */
package unnamed;

interface PlaybackCallbacks {
    void onSessionFinished();

    void onSessionResumed();
}
