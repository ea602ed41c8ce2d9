package unnamed;

/**
 * The format of the statistics files: one record a file, in the records' own tagged form.
 */
public final class StatsFileFormat {
}
