/*
 * Reads a string one char at a time as boxed Character values, with a single pushed-back value
 * that is always served before the string. Each reader (next, peek, matches, hasNext) checks that
 * pushed-back slot first, then null or empty input, then the position against the input length.
 * mark saves both the pushed-back slot and the position, and reset restores both, so a caller can
 * mark, read ahead and roll back on failure. nextHex consumes a char even when it is not a hex
 * digit.
 */
package unnamed;

public final class CharCursor extends AbstractCursor
{
    /**
     * @return true iff c is a hexadecimal digit
     */
    public static boolean isHexDigit(Character c)
    {
        boolean ret = false;

        if (null != c)
        {
            // Accepts ASCII digits and both letter cases, so 'F' and 'f' pass but 'g' does not; a
            // null argument gives false.
            if (c >= '0' && c <= '9' || c >= 'a' && c <= 'f' || c >= 'A' && c <= 'F')
            {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * @return true iff c is a octal digit
     */
    public static boolean isOctalDigit(Character c)
    {
        boolean ret = false;

        if (null != c)
        {
            if (c >= '0' && c <= '7')
            {
                ret = true;
            }
        }

        return ret;
    }

    private Character nextChar()
    {
        Character ret = null;

        // A pushed-back value is handed out once and cleared, and the position does not move.
        if (null != pushedBack)
        {
            // The pushed-back slot must hold a Character here, or the cast throws
            // ClassCastException.
            ret = (Character)pushedBack;
            pushedBack = null;
        }
        else if (null == input)
        {
            ret = null;
        }
        else if (0 == input.length())
        {
            ret = null;
        }
        else if (position >= input.length())
        {
            ret = null;
        }
        else
        {
            ret = input.charAt(position);
            // Advances by one UTF-16 unit, so a surrogate pair comes out as two separate chars.
            position++;
        }

        return ret;
    }

    @Override
    public final boolean hasNext()
    {
        boolean ret = false;

        if (null != pushedBack)
        {
            ret = true;
        }
        else if (null == input)
        {
            ret = false;
        }
        else if (0 == input.length())
        {
            ret = false;
        }
        else if (position >= input.length())
        {
            ret = false;
        }
        else
        {
            ret = true;
        }

        return ret;
    }

    @Override
    public final void mark()
    {
        // Saving the pushed-back slot as well as the position lets reset undo a pushBack made
        // after the mark.
        markedPushBack = pushedBack;
        markedPosition = position;
    }

    @Override
    public final boolean matches(Object c)
    {
        // The argument must be a Character; it is unboxed for the comparison.
        Character character = (Character)c;
        boolean ret = false;

        if (null != pushedBack)
        {
            ret = ((Character)pushedBack).charValue() == character;
        }
        else if (null == input)
        {
            ret = false;
        }
        else if (0 == input.length())
        {
            ret = false;
        }
        else if (position >= input.length())
        {
            ret = false;
        }
        else
        {
            ret = input.charAt(position) == character;
        }

        return ret;
    }

    @Override
    public final void reset()
    {
        pushedBack = markedPushBack;
        position = markedPosition;
    }

    @Override
    public final String rest()
    {
        // Needs non-null input; the position never passes the length, so at the end this gives an
        // empty string.
        String restInput = input.substring(position);
        String ret = null;

        if (null != pushedBack)
        {
            // The pushed-back char goes in front of the unread tail, e.g. pushed 'a' with tail
            // "bc" gives "abc".
            ret = pushedBack + restInput;
        }
        else
        {
            ret = restInput;
        }

        return ret;
    }

    @Override
    public final Object peek()
    {
        Character ret = null;

        if (null != pushedBack)
        {
            ret = (Character)pushedBack;
        }
        else if (null == input)
        {
            ret = null;
        }
        else if (0 == input.length())
        {
            ret = null;
        }
        else if (position >= input.length())
        {
            ret = null;
        }
        else
        {
            ret = input.charAt(position);
        }

        return ret;
    }

    @Override
    public final Object nextHex()
    {
        // The char is consumed whether or not it is a hex digit, so a caller that wants it back
        // must reset to a mark.
        Character nextChar = nextChar();
        Character ret;

        if (null != nextChar && isHexDigit(nextChar))
        {
            ret = nextChar;
        }
        else
        {
            ret = null;
        }

        return ret;
    }

    @Override
    public final Object next()
    {
        return nextChar();
    }

    public CharCursor(String input)
    {
        super(input);
    }
}
