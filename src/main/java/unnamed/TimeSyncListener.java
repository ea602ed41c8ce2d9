/*
 * On each change notice, reads the search engine manager's last change time and posts it as a
 * TimestampEvent.
 */
package unnamed;

final class TimeSyncListener implements SearchButtonListener {
    private TimeSyncListener() {}

    TimeSyncListener(byte marker) {
        this();
    }

    @Override
    public final void onChanged() {
        long time = SearchEngineManager.getInstance().getLastChangeTime();
        EventBus.post(new TimestampEvent(time, (byte) 0));
    }
}
