/*
 * Observers extend this and override only the callbacks they need; removals and additions name the
 * parent branch, and bulk removal passes a collection.
 */
package unnamed;

import java.util.Collection;

/**
 * Told of the changes of a tree of nodes; each change does nothing unless overridden.
 */
abstract class TreeObserver {
    /** The whole tree has been replaced. */
    public void onReset() {
    }

    public void onRemoved(TreeNode node, BranchNode parent) {
    }

    public void onRemovedAll(Collection<TreeNode> nodes, BranchNode parent) {
    }

    public void onAdded(TreeNode node, BranchNode parent) {
    }
}
