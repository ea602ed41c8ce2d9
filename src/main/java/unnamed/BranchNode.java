/*
 * Tree node that exposes its child nodes as a list.
 */
package unnamed;

import java.util.List;

/**
 * A node of an observed tree that holds other nodes.
 */
interface BranchNode extends TreeNode {
    List<TreeNode> getChildren();
}
