/*
 * Three constants naming components; the enum holds no setup logic or state.
 */
package unnamed;

/**
 * Components that are set up once per install, on the first start that needs them.
 */
public enum ComponentType {
    DOWNLOADS,
    SEARCH_ENGINES,
    COMPRESSION_MODE_AUTO
}
