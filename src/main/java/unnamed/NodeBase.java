package unnamed;

/**
 * A node of a tree; ChildNodeList holds the children of one.
 */
public class NodeBase {
}
