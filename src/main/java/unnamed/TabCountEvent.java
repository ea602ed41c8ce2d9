/*
 * Carries a kind code and a tab count. The private two-argument constructor is reached only
 * through the package one, which drops its byte argument.
 */
package unnamed;

/**
 * Posted with the number of tabs of a kind: 0 OBML, 1 WebView, 4 internal pages.
 */
public final class TabCountEvent {
    public final int kind;
    public final int count;

    private TabCountEvent(int kind, int count) {
        this.kind = kind;
        this.count = count;
    }

    TabCountEvent(int kind, int count, byte ignored) {
        this(kind, count);
    }
}
