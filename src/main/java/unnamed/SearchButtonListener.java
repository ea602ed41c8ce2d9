/*
 * Three default methods form a chain: onChanged calls onSearchIconChanged, which calls
 * refreshSearchButton, an empty hook; overriding one step cuts off the steps after it.
 */
package unnamed;

/**
 * Told when the default search engine or its icon changes. Listeners go by several names for the
 * one change; each name hands on to the next.
 */
public interface SearchButtonListener {
    default void onChanged() {
        onSearchIconChanged();
    }

    default void onSearchIconChanged() {
        refreshSearchButton();
    }

    default void refreshSearchButton() {
    }
}
