/*
 * Receives flag changes and recorded events with their fields, payload and timestamp.
 */
package unnamed;

public interface ObmlEventSink
{
    void onFlagChanged(final boolean enabled, final char flag, final int value);
    
    void onEventRecorded(final String name, final String value, final int type, final long timestamp, final int count, final String[] fields, final byte[] payload, final String extra);
}
