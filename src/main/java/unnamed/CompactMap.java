package unnamed;

import java.util.LinkedHashMap;

/**
 * A map that keeps its keys in the order they were first put.
 */
final class CompactMap<K, V> extends LinkedHashMap<K, V>
{
}
