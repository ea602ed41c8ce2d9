/*
 * Plain data holder with public fields and no logic; d holds its variants as hcj.
 */
package unnamed;

/**
 * A media link on an OBML page, filled in by native code: its id, title, page URL and the
 * variants it can be downloaded in.
 */
public final class hci {
    public int a;
    public String b;
    public String c;
    public hcj[] d;
}
