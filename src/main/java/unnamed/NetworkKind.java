package unnamed;

/**
 * The kind of network the device is on.
 */
public enum NetworkKind {
    NONE,
    WIFI,
    ETHERNET,
    CELLULAR_2G,
    CELLULAR_3G,
    CELLULAR_4G,
    CELLULAR_5G,
    OTHER
}
