package unnamed;

import android.support.design.widget.CoordinatorLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Default behavior to be used on {@link CoordinatorLayout} children.
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultBehavior {

  /**
   * Default behavior class to be used on {@link CoordinatorLayout} children.
   *
   * @return The behavior class
   */
  Class<? extends CoordinatorLayout.Behavior> value();

}
