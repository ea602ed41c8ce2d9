/*
 * One method called for each view; the view arrives untyped and needs a cast.
 */
package unnamed;

/**
 * Visits each view of a tree in turn.
 */
interface ViewVisitor {
    void visit(Object view);
}
