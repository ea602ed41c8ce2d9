/*
 * Reader over input with one-value pushback, mark and reset, and lookahead; elements are Objects,
 * so each implementation picks its own unit.
 */
package unnamed;

public interface Cursor
{
    void pushBack(Object codePoint);

    boolean hasNext();

    void mark();

    boolean matches(Object codePoint);

    void reset();

    String rest();

    Object peek();

    Object nextHex();

    Object next();
}
