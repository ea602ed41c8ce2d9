/*
 * Reports whether content is expanded and whether it can expand.
 */
package unnamed;

public interface ExpandableState {

  boolean isExpanded();

  boolean canExpand();
}
