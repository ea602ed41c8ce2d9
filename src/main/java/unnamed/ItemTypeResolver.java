/*
 * Carries one fixed ad size for the items of a slot.
 */
package unnamed;

/**
 * Tells which ad size the items of a slot are shown in.
 */
final class ItemTypeResolver {
    final AdSize size;

    ItemTypeResolver(AdSize size) {
        this.size = size;
    }
}
