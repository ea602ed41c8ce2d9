/*
 * Maps one string to another. AdWebView passes it with its settings to
 * WebViewUtils.applyUserAgentFilter.
 */
package unnamed;

public interface UserAgentFilter {
    String resolve(String str);
}
