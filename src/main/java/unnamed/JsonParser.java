/*
 * Recursive-descent reader over a Reader with one character of lookahead: parse reads one value,
 * then requires the end of input. readValue picks a reader by the first non-space character:
 * object, array, string, word or number. The object and array readers recurse through readValue
 * for nested values. Numbers without '.', 'e' or 'E' become Long, and all others become Double.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads JSON text into a JsonValue tree. true and false become the strings "true" and "false",
 * and null becomes a null value.
 */
public final class JsonParser {
    private final Reader reader;
    /**
     * Lookahead slot: -2 means nothing is buffered, -1 is end of input as returned by Reader.read,
     * and anything else is the next unread character.
     */
    private int next = -2;

    public JsonParser() {
        this(null);
    }

    private JsonParser(Reader reader) {
        this.reader = reader;
    }

    public static JsonValue parse(Reader reader) {
        JsonParser parser = new JsonParser(reader);
        JsonValue value = parser.readValue();
        // Rejects trailing text, so "[1] x" fails here, while whitespace after the value is
        // allowed.
        if (parser.peekSkippingSpace() != -1) {
            throw new JsonParseException("Unexpected text after the JSON value");
        }
        return value;
    }

    private int peek() {
        // Buffers a single character so repeated peek calls see the same one; read empties the
        // slot to advance.
        if (next == -2) {
            try {
                next = reader.read();
            } catch (IOException e) {
                // Turns the checked IOException into the unchecked parse error, keeping only its
                // message.
                throw new JsonParseException(e.getMessage());
            }
        }
        return next;
    }

    private int read() {
        int c = peek();
        next = -2;
        return c;
    }

    private int peekSkippingSpace() {
        while (Character.isWhitespace(peek())) {
            read();
        }
        return peek();
    }

    private void expect(char c) {
        if (peekSkippingSpace() != c) {
            throw new JsonParseException("Expected '" + c + "'");
        }
        read();
    }

    private JsonValue readValue() {
        int c = peekSkippingSpace();
        // Any character that does not start a string, object, array or word falls to readNumber,
        // which throws on it; end of input does too.
        switch (c) {
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '"':
                return new JsonPrimitive(readString());
            case 't':
                readWord("true");
                return new JsonPrimitive("true");
            case 'f':
                readWord("false");
                return new JsonPrimitive("false");
            case 'n':
                readWord("null");
                // JSON null is a Java null rather than a node, so containers store null entries
                // for it.
                return null;
            default:
                return readNumber();
        }
    }

    private JsonObject readObject() {
        JsonObject object = new JsonObject();
        expect('{');
        // The empty object is handled first so that the loop below can require a member name on
        // every pass.
        if (peekSkippingSpace() == '}') {
            read();
            return object;
        }
        while (true) {
            if (peekSkippingSpace() != '"') {
                throw new JsonParseException("Expected a member name");
            }
            String name = readString();
            expect(':');
            // A repeated name overwrites the earlier value: {"a":1,"a":2} yields a=2.
            object.put(name, readValue());
            int c = peekSkippingSpace();
            read();
            if (c == '}') {
                return object;
            }
            if (c != ',') {
                throw new JsonParseException("Expected ',' or '}'");
            }
        }
    }

    private JsonArray readArray() {
        JsonArray array = new JsonArray();
        expect('[');
        // Same early exit for []; after a comma readValue must find a value, so [1,] fails on ']'.
        if (peekSkippingSpace() == ']') {
            read();
            return array;
        }
        while (true) {
            array.add(readValue());
            int c = peekSkippingSpace();
            read();
            if (c == ']') {
                return array;
            }
            if (c != ',') {
                throw new JsonParseException("Expected ',' or ']'");
            }
        }
    }

    private String readString() {
        // Consumes the opening quote that the caller has already seen.
        read();
        StringBuilder out = new StringBuilder();
        while (true) {
            int c = read();
            if (c == -1) {
                throw new JsonParseException("Unterminated string");
            } else if (c == '"') {
                return out.toString();
            } else if (c == '\\') {
                int e = read();
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 'r': out.append('\r'); break;
                    case 't': out.append('\t'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u':
                        char[] hex = new char[4];
                        for (int i = 0; i < 4; i++) {
                            hex[i] = (char) read();
                        }
                        try {
                            out.append((char) Integer.parseInt(new String(hex), 16));
                        } catch (NumberFormatException ex) {
                            throw new JsonParseException("Bad unicode escape");
                        }
                        break;
                    case -1:
                        throw new JsonParseException("Unterminated string");
                    // Any other escaped character is kept as it is, so \" gives a quote, \\ gives
                    // a backslash and \/ gives a slash.
                    default: out.append((char) e); break;
                }
            } else {
                out.append((char) c);
            }
        }
    }

    private void readWord(String word) {
        for (int i = 0; i < word.length(); i++) {
            if (read() != word.charAt(i)) {
                throw new JsonParseException("Expected " + word);
            }
        }
    }

    private JsonPrimitive readNumber() {
        StringBuilder text = new StringBuilder();
        while (true) {
            // Uses peek without skipping space because readValue has already skipped it; the first
            // non-number character stays unread for the caller.
            int c = peek();
            if ((c >= '0' && c <= '9') || c == '-' || c == '+' || c == '.' || c == 'e' || c == 'E') {
                text.append((char) read());
            } else {
                break;
            }
        }
        if (text.length() == 0) {
            throw new JsonParseException("Unexpected character");
        }
        String number = text.toString();
        try {
            // "12" becomes Long 12 and "1e3" becomes Double 1000.0; an integer too large for long
            // fails as a bad number rather than becoming a Double.
            if (number.indexOf('.') < 0 && number.indexOf('e') < 0 && number.indexOf('E') < 0) {
                return new JsonPrimitive(Long.parseLong(number));
            }
            return new JsonPrimitive(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            throw new JsonParseException("Bad number " + number);
        }
    }
}
