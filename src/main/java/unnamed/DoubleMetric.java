/*
 * Holds a single double total that loads from and is written as a plain JSON number, and merges by
 * addition.
 */
package unnamed;

public final class DoubleMetric extends Metric<DoubleMetric> {
    double value;

    @Override
    public final void load(JsonValue jsonValue) {
        this.value = jsonValue.asDouble();
    }

    @Override
    public final JsonValue toJsonObject(boolean checkpoint) {
        return new JsonPrimitive(Double.valueOf(this.value));
    }

    /**
     * Merging adds the other total, e.g. 1.5 merged with 2.25 gives 3.75, while load replaces the
     * value instead.
     */
    @Override
    protected final void doMerge(DoubleMetric metric) throws IllegalArgumentException {
        this.value += metric.value;
    }
}
