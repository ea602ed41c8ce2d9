package unnamed;

/**
 * One entry of a cache config; an empty entry stands for an unset slot.
 */
public final class ConfigEntry {
}
