/*
 * Receives title and URL changes from BaseTab; on page selection the title comes first.
 */
package unnamed;

public interface TabTitleListener {
    void onTitleChanged(String title);
    void onUrlChanged(String url);
}
