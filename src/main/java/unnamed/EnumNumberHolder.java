/*
 * Gives the wire number of an enum constant, the reverse of EnumLiteMap.
 */
package unnamed;

/**
 * An enum constant with the number that stands for it on the wire.
 */
public interface EnumNumberHolder {
    int getNumber();
}
