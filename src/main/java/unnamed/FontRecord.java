/*
 * Holds a font hash, a change kind and a size, each set through its own setter; until set they
 * stay null or 0.
 */
package unnamed;

public final class FontRecord {
    private String fontHash;
    private FontChange change;
    private int size;

    public void setFontHash(String fontHash) {
        this.fontHash = fontHash;
    }

    public void setChange(FontChange change) {
        this.change = change;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
