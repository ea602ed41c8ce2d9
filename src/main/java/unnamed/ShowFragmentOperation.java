/*
 * An immutable bundle of fragment-showing options, layered on the fragment that FragmentTask
 * holds. The constructor stores each value as given, without checks. builder starts a
 * FragmentOperationBuilder for the fragment, which fills in the rest.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * A request to show a fragment: how (replace or add, 1-based type), where, under which tag, with
 * which transition or animations, and whether it goes on the back stack and runs at once.
 * Made through {@link #builder}.
 */
public final class ShowFragmentOperation extends FragmentTask {
    public final int operationType;
    public final String tag;
    /** A fragment transition, or -1 to use the animations. */
    public final int transition;
    public final int enterAnimation;
    public final int exitAnimation;
    public final int containerId;
    public final boolean addToBackStack;
    public final String backStackName;
    public final boolean executeImmediately;

    public ShowFragmentOperation(Fragment fragment, int operationType, String tag, int transition,
            int enterAnimation, int exitAnimation, int containerId, boolean addToBackStack,
            String backStackName, boolean executeImmediately) {
        // The fragment itself is kept by FragmentTask; every other setting is held here.
        super(fragment);
        this.operationType = operationType;
        this.tag = tag;
        this.transition = transition;
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        this.containerId = containerId;
        this.addToBackStack = addToBackStack;
        this.backStackName = backStackName;
        this.executeImmediately = executeImmediately;
    }

    /**
     * Each call returns a fresh builder for the given fragment.
     */
    public static FragmentOperationBuilder builder(Fragment fragment) {
        return new FragmentOperationBuilder(fragment);
    }
}
