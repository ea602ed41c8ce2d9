package unnamed;

/**
 * Criteria on list items.
 */
interface ItemPredicate extends Criteria {
}
