/*
 * Implementers supply a Releasable handle through createHandle, the type's only method.
 */
package unnamed;

/**
 * What hosts the main menu: it holds back other popups while the menu is open.
 */
public interface MenuHost {
    Releasable createHandle();
}
