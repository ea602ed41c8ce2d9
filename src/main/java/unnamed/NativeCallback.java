package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method that native code calls back, so it must keep its name and signature.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NativeCallback {
}
