/*
 * Looks up an enum constant from its wire number, the reverse of EnumNumberHolder.
 */
package unnamed;

/**
 * Finds the constant of an enum by the number that stands for it on the wire.
 */
public interface EnumLiteMap<T> {
    T findValueByNumber(int number);
}
