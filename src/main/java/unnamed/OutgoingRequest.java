/*
 * Three setters; the upload body may be given as bytes or as a string.
 */
package unnamed;

/**
 * An HTTP request being set up: its headers and upload body.
 */
public interface OutgoingRequest {
    void setHeader(String name, String value);

    void setUploadData(byte[] bytes);

    void setUploadString(String upload);
}
