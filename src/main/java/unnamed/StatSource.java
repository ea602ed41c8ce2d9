/*
 * The two origins a stats event can be tagged with.
 */
package unnamed;

/**
 * Where a stats event comes from.
 */
public enum StatSource {
    AVRO, PING
}
