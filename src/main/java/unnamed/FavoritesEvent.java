/*
 * Empty marker event that FavoritesObserver posts when a cricket hub favorite is removed.
 */
package unnamed;

class FavoritesEvent {}
