/*
 * Plain record for one search engine; SearchEngineList never persists position.
 */
package unnamed;

final class SearchEngine2 {
    public String id;
    public String name;
    public String searchUrl;
    public String suggestUrl;
    public String iconUrl;
    public int position;
}
