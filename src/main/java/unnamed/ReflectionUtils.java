/*
 * Reads a field by name even when it is private, searching the object's own class first and then
 * each superclass in turn.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Reads fields that a class does not expose.
 */
final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /**
     * The value of the named field, declared by the object's class or one of its superclasses;
     * null when there is no such field or it cannot be read.
     */
    static Object getFieldValue(Object object, String name) {
        // The first class that declares the name wins, so a subclass field hides a superclass
        // field of the same name; object must not be null.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // Looked for further up.
            } catch (Exception e) {
                // Any failure other than a missing field, such as an access error, ends the search
                // at once instead of trying further superclasses.
                return null;
            }
        }
        return null;
    }
}
