/*
 * Holds a single long counter that loads from and is written as a JSON number, and merges by
 * addition.
 */
package unnamed;

public final class LongMetric extends Metric<LongMetric> {
    long value;

    @Override
    public final void load(JsonValue jsonValue) {
        this.value = jsonValue.asLong();
    }

    @Override
    public final JsonValue toJsonObject(boolean checkpoint) {
        return new JsonPrimitive(Long.valueOf(this.value));
    }

    /**
     * Merging 7 into 5 gives 12, while load replaces the value instead.
     */
    @Override
    protected final void doMerge(LongMetric metric) throws IllegalArgumentException {
        this.value += metric.value;
    }
}
