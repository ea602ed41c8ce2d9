package unnamed;

/**
 * One option of a cache config; an empty option stands for an unset slot.
 */
public final class ConfigOption {
}
