/*
 * register calls create at most once per type to build that type's content.
 */
package unnamed;

/**
 * Creates the content object of one dynamic content type.
 */
public interface DynamicContentFactory
{
    DynamicContent create();
}
