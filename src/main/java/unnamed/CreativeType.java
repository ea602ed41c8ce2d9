/*
 * Creative types exchanged with the ad server, each carrying a string value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Creative types of the ad server. Each value string equals its name; unknown strings map to
 * ILLEGAL.
 */
public enum CreativeType {
    NATIVE("NATIVE"), BIG_CARD("BIG_CARD"), HTML("HTML"), VIDEO_16x9("VIDEO_16x9"), ILLEGAL("ILLEGAL");

    public final String value;

    CreativeType(String value) {
        this.value = value;
    }

    /**
     * Scans for an exact, case-sensitive match; null or unmatched input gives ILLEGAL rather than
     * an exception.
     */
    public static CreativeType fromValue(String value) {
        for (CreativeType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return ILLEGAL;
    }

    /**
     * The value strings of every type except ILLEGAL, as sent in requests.
     */
    public static List<String> supportedValues() {
        // Builds a new list in declaration order: NATIVE, BIG_CARD, HTML, VIDEO_16x9.
        List<String> result = new ArrayList<>();
        for (CreativeType type : values()) {
            if (type != ILLEGAL) {
                result.add(type.value);
            }
        }
        return result;
    }
}
