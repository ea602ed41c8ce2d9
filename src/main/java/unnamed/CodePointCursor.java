/*
 * Reads a string one Unicode code point at a time as boxed Integer values, with the same
 * pushed-back slot and mark and reset rules as the char-based cursor. One code point can take up
 * two UTF-16 units, so the position advances by the width of the code point that was read. nextHex
 * consumes one code point and returns it only when it is an ASCII hex digit.
 */
package unnamed;

public final class CodePointCursor extends AbstractCursor
{
    private Integer nextCodePoint()
    {
        Integer res;

        if (null != pushedBack)
        {
            // The pushed-back slot must hold an Integer here; it is returned once and cleared
            // without moving the position.
            res = (Integer)pushedBack;
            pushedBack = null;
        }
        else if (null == input || 0 == input.length())
        {
            res = null;
        }
        else if (position >= input.length())
        {
            res = null;
        }
        else
        {
            int codePoint = input.codePointAt(position);

            res = codePoint;

            // Moves past the whole code point, e.g. U+1F600 is a surrogate pair, so the position
            // grows by 2, while 'A' moves it by 1.
            position += Character.charCount(codePoint);
        }

        return res;
    }

    @Override
    public final void mark()
    {
        markedPushBack = pushedBack;
        markedPosition = position;
    }

    @Override
    public final boolean matches(Object arg)
    {
        Integer integer = (Integer)arg;
        boolean match;

        if (null != pushedBack)
        {
            // The argument must be an Integer; the pushed-back value is compared by its int value.
            match = ((Integer)pushedBack).intValue() == integer;
        }
        else if (null == input || 0 == input.length())
        {
            match = false;
        }
        else if (position >= input.length())
        {
            match = false;
        }
        else
        {
            // Compares the whole code point at the position, so a surrogate pair matches only its
            // combined value.
            match = input.codePointAt(position) == integer;
        }

        return match;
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
        // Needs non-null input; once all input is read, the tail is empty.
        String restInput = input.substring(position);
        String ret;

        if (null != pushedBack)
        {
            // Turns the pushed-back code point back into one or two chars before the tail is
            // added.
            ret = new String(Character.toChars((Integer)pushedBack)) + restInput;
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
        Integer integer;

        if (null != pushedBack)
        {
            integer = (Integer)pushedBack;
        }
        else if (null == input || 0 == input.length())
        {
            integer = null;
        }
        else if (position >= input.length())
        {
            integer = null;
        }
        else
        {
            integer = input.codePointAt(position);
        }

        return integer;
    }

    @Override
    public final Object nextHex()
    {
        Integer codePoint = nextCodePoint();
        Integer ret;

        if (null != codePoint && codePoint != null)
        {
            boolean isDigit; 
    
            // The ranges are the ASCII codes for '0'-'9', 'a'-'f' and 'A'-'F'.
            if (codePoint >= 48 && codePoint <= 57)
            {
                isDigit = true;
            }
            else if (codePoint >= 97 && codePoint <= 102)
            {
                isDigit = true;
            }
            else if (codePoint >= 65 && codePoint <= 70)
            {
                isDigit = true;
            }
            else
            {
                isDigit = false;
            }
            
            if (isDigit)
            {
                // Returns the code point itself, not its digit value, e.g. 'A' gives 65, not 10.
                ret = codePoint;
            }
            else
            {
                ret = null;
            }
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
        return nextCodePoint();
    }

    public CodePointCursor(String input)
    {
        super(input);
    }
}
