/*
 * Base for cursors over a string. It keeps the read position and a single pushed-back slot that
 * hasNext accounts for. The marked fields hold a copy of the position and the pushed-back element,
 * so both can be restored together.
 */
package unnamed;

/**
 * State shared by the cursors over a string: the input, the read position, one pushed-back
 * element and the mark that reset returns to.
 */
public abstract class AbstractCursor implements Cursor
{
    protected final String input;
    protected int position;
    protected Object pushedBack;
    protected Object markedPushBack;
    protected int markedPosition;

    protected AbstractCursor(String input)
    {
        this.input = input;
    }

    /**
     * The element is returned by the next read; an element already pushed back is replaced.
     */
    @Override
    public void pushBack(Object element)
    {
        pushedBack = element;
    }

    @Override
    public boolean hasNext()
    {
        // A pushed-back element counts as remaining even at the end of the input; a null input has
        // no characters.
        return null != pushedBack || (null != input && position < input.length());
    }
}
