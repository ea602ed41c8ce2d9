package unnamed;

/**
 * A {@link Filter} over ad placements, ads and times.
 */
public interface Criteria<T> extends Filter<T> {
}
