/*
 * The base type for decoders that each read one value from a cursor.
 */
package unnamed;

/**
 * Reads one decoded value from a cursor; null when the input there does not decode.
 */
public abstract class Decoder
{
    public abstract Object decode(Cursor input);
}
