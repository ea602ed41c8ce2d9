package unnamed;

public final class EscapeDecoder extends Decoder
{
    private static Character readEscape(Cursor cursor)
    {
        Character res;

        cursor.mark();

        Character temp = (Character)cursor.next();

        if (null == temp || temp != '\\')
        {
            res = null;
            cursor.reset();
            return res;
        }

        temp = (Character)cursor.next();

        if (null == temp)
        {
            res = null;
            cursor.reset();
            return res;
        }

        if (temp == 'b')
        {
            res = '\b';
        }
        else if (temp == 't')
        {
            res = '\t';
        }
        else if (temp == 'n')
        {
            res = '\n';
        }
        else if (temp == 'v')
        {
            res = '\u000b';
        }
        else if (temp == 'f')
        {
            res = '\f';
        }
        else if (temp == 'r')
        {
            res = '\r';
        }
        else if (temp == '"')
        {
            res = '"';
        }
        else if (temp == '\'')
        {
            res = '\'';
        }
        else if (temp == '\\')
        {
            res = '\\';
        }
        else if (Character.toLowerCase(temp) == 'x')
        {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < 2; i++)
            {
                temp = (Character)cursor.nextHex();
                if (null == temp)
                {
                    cursor.reset();
                    return null;
                }

                sb.append(temp);
            }

            int j = -1;
            try
            {
                j = Integer.parseInt(sb.toString(), 16);
            }
            catch (NumberFormatException e)
            {
                cursor.reset();
                return null;
            }

            if (Character.isValidCodePoint(j))
            {
                res = (char)j;
            }
            else
            {
                res = null;
            }
        }
        else if (Character.toLowerCase(temp) == 'u')
        {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < 4; i++)
            {
                temp = (Character)cursor.nextHex();
                if (null == temp)
                {
                    cursor.reset();
                    return null;
                }

                sb.append(temp);
            }

            int k = -1;
            try
            {
                k = Integer.parseInt(sb.toString(), 16);
            }
            catch (NumberFormatException e)
            {
                cursor.reset();
                return null;
            }

            if (Character.isValidCodePoint(k))
            {
                res = (char)k;
            }
            else
            {
                res = null;
            }
        }
        else if (CharCursor.isOctalDigit(temp))
        {
            StringBuilder sb = new StringBuilder();

            sb.append(temp);

            temp = (Character)cursor.next();

            if (CharCursor.isOctalDigit(temp))
            {
                sb.append(temp);

                temp = (Character)cursor.next();

                if (CharCursor.isOctalDigit(temp))
                {
                    sb.append(temp);
                }
                else
                {
                    cursor.pushBack(temp);
                }
            }
            else
            {
                cursor.pushBack(temp);
            }

            int l = -1;
            try
            {
                l = Integer.parseInt(sb.toString(), 8);
            }
            catch (NumberFormatException e)
            {
                cursor.reset();
                return null;
            }

            if (Character.isValidCodePoint(l))
            {
                res = (char)l;
            }
            else
            {
                res = null;
            }
        }
        else
        {
            // unknown escapes yield the escaped character itself
            res = temp;
        }

        return res;
    }

    @Override
    public final Object decode(Cursor input)
    {
        return readEscape(input);
    }
}
