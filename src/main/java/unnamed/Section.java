package unnamed;

/**
 * A part of a shown list, such as its leading or trailing part.
 */
public interface Section {
}
