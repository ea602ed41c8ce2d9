/*
 * A single query that separates branches from leaves; implementations decide the answer.
 */
package unnamed;

/**
 * A node of an observed tree: a branch holding other nodes, or a leaf.
 */
interface TreeNode {
    boolean isBranch();
}
