/*
 * Holds the source type and detail text of one content record, filled in through its two setters.
 */
package unnamed;

public final class ContentSourceRecord {
    private ContentSourceType source;
    private String detail;

    public void setSource(ContentSourceType source) {
        this.source = source;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
