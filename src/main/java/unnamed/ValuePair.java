/*
 * Immutable pair of two values, either of which may be null, with value-based equality and
 * hashing, so it can serve as a map key or set element.
 */
package unnamed;

/**
 * Two values; pairs with equal values are equal.
 */
class ValuePair<F, S> {
    final F first;
    final S second;

    ValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // Uses instanceof, so an instance of a subclass can equal a plain pair that holds the same
        // values.
        if (!(o instanceof ValuePair)) {
            return false;
        }
        ValuePair<?, ?> other = (ValuePair<?, ?>) o;
        return (first == null ? other.first == null : first.equals(other.first))
                && (second == null ? other.second == null : second.equals(other.second));
    }

    @Override
    public int hashCode() {
        // XOR gives ("a","b") and ("b","a") the same hash, and a pair of two equal values hashes
        // to 0; equal pairs still always hash alike.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }
}
