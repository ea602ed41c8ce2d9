/*
 * Lets an enum give a wire number, which RecordBase writes instead of its ordinal.
 */
package unnamed;

/**
 * A protocol enum value with its wire number.
 */
public interface ProtoEnum {
    int getValue();
}
