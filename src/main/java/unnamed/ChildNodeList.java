/*
 * Holds child nodes in a growable array whose live length is childCount; reset empties it
 * logically without clearing slots.
 */
package unnamed;

import java.util.Arrays;

public class ChildNodeList extends NodeBase {

    protected NodeBase[] children = new NodeBase[4];
    protected int childCount = 0;

    public final void reset() {
        this.childCount = 0;
    }

    public final void addChild(final NodeBase n) {
        // Adding a fifth child doubles capacity 4 to 8.
        if (this.childCount + 1 > this.children.length) {
            this.children = Arrays.copyOf(this.children, this.children.length << 1);
        }
        this.children[this.childCount] = n;
        ++this.childCount;
    }
}
