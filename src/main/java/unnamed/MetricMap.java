/*
 * Metric made of child metrics in a hash map, written as a JSON object whose member names are the
 * keys' toString values, so enum keys write their JSON names.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class MetricMap<K, V extends Metric<?>> extends Metric<MetricMap<K, V>> {
    protected final Map<K, V> metrics;

    public MetricMap() {
        this.metrics = new HashMap<>();
    }

    public final void put(K k, V v) {
        this.metrics.put(k, v);
    }

    @Override
    public JsonValue toJsonObject(boolean checkpoint) {
        return toJsonMap(checkpoint);
    }

    public final V get(K key) {
        return this.metrics.get(key);
    }

    /**
     * Walks the union of both key sets. Keys the other map lacks are left alone, shared keys merge
     * recursively, and keys found only in the other map take the other's metric instance itself,
     * e.g. {a:2} merged with {a:3, b:1} becomes {a:5, b:1}.
     */
    @Override
    public final void doMerge(MetricMap<K, V> metricMap) throws IllegalArgumentException {
        Map<K, V> map = this.metrics;
        Map<K, V> map2 = metricMap.metrics;
        Set<K> hashSet = new HashSet<>(map.keySet());
        hashSet.addAll(map2.keySet());
        for (K next : hashSet) {
            V metric = metricMap.metrics.get(next);
            if (metric != null) {
                V metric2 = this.metrics.get(next);
                if (metric2 != null) {
                    metric2.merge(metric);
                    metric = metric2;
                }
                this.metrics.put(next, metric);
            }
        }
    }

    /**
     * The checkpoint flag is passed unchanged to every child.
     */
    protected final JsonObject toJsonMap(boolean checkpoint) {
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<K, V> entry : this.metrics.entrySet()) {
            jsonObject.put(entry.getKey().toString(), entry.getValue().toJsonObject(checkpoint));
        }
        return jsonObject;
    }
}
