package unnamed;

/**
 * The session's source of stats records; each handler looks it up before it builds a record.
 */
public final class RecordFactory {
}
