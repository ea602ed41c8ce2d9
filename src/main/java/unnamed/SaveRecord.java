/*
 * A save record holding the method and format as plain ints, 0 until set.
 */
package unnamed;

public final class SaveRecord {
    private int method;
    private int format;

    public void setMethod(int method) {
        this.method = method;
    }

    public void setFormat(int format) {
        this.format = format;
    }
}
