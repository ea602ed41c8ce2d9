/*
 * Three categories, held in PageInfo.category, which starts null.
 */
package unnamed;

public enum PageCategory {
    NEWS, VIDEO, OTHER
}
