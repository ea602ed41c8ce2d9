package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class that native code creates or reaches by name, so it must keep its name.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NativeClass {
}
