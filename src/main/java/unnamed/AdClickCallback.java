/*
 * A single-method callback invoked on an ad click.
 */
package unnamed;

/**
 * Told on every ad click, before the click is validated.
 */
public interface AdClickCallback {
    void onAdClicked();
}
