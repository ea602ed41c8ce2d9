/*
 * Immutable holder for a single Tab model.
 */
package unnamed;

public class ModelHolder {
    public final Tab model;

    public ModelHolder(Tab model) {
        this.model = model;
    }
}
