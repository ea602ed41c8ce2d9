/*
 * Collects a fragment operation's settings in public fields that callers set directly. build then
 * passes them all to a new ShowFragmentOperation. Fields left untouched keep the defaults below.
 */
package unnamed;

import android.support.v4.app.Fragment;
import com.opera.android.R;

/**
 * Builds a {@link ShowFragmentOperation}. By default the fragment replaces the content of the
 * main fragment container, with no transition, and goes on the back stack.
 */
public final class FragmentOperationBuilder {
    private static final int MAIN_CONTAINER = R.id.panel_fragment_container;

    final Fragment fragment;
    public int operationType = FragmentOperationType.REPLACE;
    public String tag;
    /** A fragment transition, or -1 to use the enter and exit animations. */
    public int animation = -1;
    public int enterAnimation;
    public int exitAnimation;
    public int containerId = MAIN_CONTAINER;
    public boolean addToBackStack = true;
    public String backStackName;
    public boolean executeImmediately;

    FragmentOperationBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns this builder, so the call can be chained into build.
     */
    public final FragmentOperationBuilder setAnimations(int enterAnimation, int exitAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        return this;
    }

    /**
     * Values are passed at call time, so field changes made after build do not reach the returned
     * operation.
     */
    public final ShowFragmentOperation build() {
        return new ShowFragmentOperation(fragment, operationType, tag, animation, enterAnimation, exitAnimation,
                containerId, addToBackStack, backStackName, executeImmediately);
    }
}
