/*
 * A single-method callback interface that receives an int count.
 */
package unnamed;

/**
 * Told the new number of items whenever a list changes.
 */
public interface ListChangeListener {
    void setCount(int count);
}
