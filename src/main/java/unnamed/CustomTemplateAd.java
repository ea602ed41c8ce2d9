/*
 * An ad that can report the id of its custom template.
 */
package unnamed;

/**
 * A native ad built from a custom template.
 */
public interface CustomTemplateAd {
    String getCustomTemplateId();
}
