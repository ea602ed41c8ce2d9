/*
 * Two content kinds, BASIC and NEWS. Nothing here attaches any behaviour to them.
 */
package unnamed;

public enum StartPageContent {
    BASIC,
    NEWS
}
