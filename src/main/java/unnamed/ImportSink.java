package unnamed;

/**
 * Receives what an importer reads; the importers' listener interfaces extend it.
 */
public interface ImportSink {
}
