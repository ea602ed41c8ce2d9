/*
 * Base for feedback values that load from JSON, write themselves to JSON and merge another value
 * of the exact same class; the type parameter names the class doMerge receives.
 */
package unnamed;

public abstract class Metric<T extends Metric<?>> {
    protected abstract void doMerge(T t) throws IllegalArgumentException;

    public abstract void load(JsonValue jsonValue);

    public abstract JsonValue toJsonObject(boolean checkpoint);

    /**
     * A null argument does nothing. A different runtime class throws IllegalArgumentException,
     * e.g. merging a DoubleMetric into a LongMetric reports "can't merge DoubleMetric to
     * LongMetric".
     */
    public final void merge(Metric<?> metric) throws IllegalArgumentException {
        if (metric != null) {
            if (getClass() != metric.getClass()) {
                StringBuilder stringBuilder = new StringBuilder("can't merge ");
                stringBuilder.append(metric.getClass().getSimpleName());
                stringBuilder.append(" to ");
                stringBuilder.append(getClass().getSimpleName());
                throw new IllegalArgumentException(stringBuilder.toString());
            }
            doMerge((T) metric);
        }
    }
}
