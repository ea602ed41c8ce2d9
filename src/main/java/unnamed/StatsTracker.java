/*
 * Watches a tree and posts the change in leaf and branch counts after each edit. A removal counts
 * the whole removed subtree recursively and posts the negated totals. An addition posts one leaf
 * or one branch without looking at children, and a reset posts a StatsResetEvent.
 */
package unnamed;

import java.util.Collection;

final class StatsTracker extends TreeObserver {
    private StatsTracker() {}

    StatsTracker(byte marker) {
        this();
    }

    /**
     * Counts the node itself too: a branch holding two leaves and one empty branch gives
     * branchCount 2 and leafCount 2.
     */
    private void countNodes(TreeNode node, TreeCounts counts) {
        if (node.isBranch()) {
            counts.branchCount += 1L;
            for (TreeNode child : ((BranchNode) node).getChildren()) {
                countNodes(child, counts);
            }
        } else {
            counts.leafCount += 1L;
        }
    }

    @Override
    public final void onReset() {
        EventBus.post(new StatsResetEvent());
    }

    @Override
    public final void onRemoved(TreeNode node, BranchNode parent) {
        TreeCounts counts = new TreeCounts((byte) 0);
        countNodes(node, counts);
        EventBus.post(new StatsDeltaEvent(-counts.leafCount, -counts.branchCount, (byte) 0));
    }

    @Override
    public final void onRemovedAll(Collection<TreeNode> collection, BranchNode parent) {
        TreeCounts counts = new TreeCounts((byte) 0);
        for (TreeNode node : collection) {
            countNodes(node, counts);
        }
        EventBus.post(new StatsDeltaEvent(-counts.leafCount, -counts.branchCount, (byte) 0));
    }

    @Override
    public final void onAdded(TreeNode node, BranchNode parent) {
        EventBus.post(new StatsDeltaEvent(node.isBranch() ? 0L : 1L, node.isBranch() ? 1L : 0L, (byte) 0));
    }
}
