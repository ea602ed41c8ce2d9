/*
 * Base for a named set of metrics whose changes are reported to a shared listener; subclasses
 * decide which keys exist and restore them through loadAll.
 */
package unnamed;

public abstract class FeedbackGroup<K> extends MetricMap<K, Metric<?>> {
    protected final FeedbackListener listener;

    FeedbackGroup(FeedbackListener feedbackListener) {
        this.listener = feedbackListener;
    }

    /**
     * Loads only keys that already hold a metric and also appear in the JSON; other keys keep
     * their current values, and JSON members with unknown names are ignored.
     */
    protected final void loadAll(JsonValue jsonValue, K[] kArr) {
        JsonObject asObject = jsonValue.asObject();
        for (K k : kArr) {
            Metric metric = (Metric) get(k);
            JsonValue jsonValue2 = asObject.get(k.toString());
            if (!(metric == null || jsonValue2 == null)) {
                metric.load(jsonValue2);
            }
        }
    }

    public final void increment(K k) {
        addCount(k, 1L);
    }

    public final void addAmount(K k, double d) {
        DoubleMetric doubleMetric = (DoubleMetric) get(k);
        if (doubleMetric == null) {
            doubleMetric = new DoubleMetric();
            put(k, doubleMetric);
        }
        doubleMetric.value += d;
        listener.onFeedbackChanged();
    }

    /**
     * The key must hold a LongMetric or nothing. A missing metric is created first, and the
     * listener is notified after every change, e.g. addCount(k, 3) on a fresh key stores 3;
     * addAmount follows the same steps for a DoubleMetric.
     */
    public final void addCount(K k, long j) {
        LongMetric longMetric = (LongMetric) get(k);
        if (longMetric == null) {
            longMetric = new LongMetric();
            put(k, longMetric);
        }
        longMetric.value += j;
        listener.onFeedbackChanged();
    }
}
