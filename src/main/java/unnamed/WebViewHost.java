/*
 * A plain WebView subclass; the two constructors cover creation from code and inflation from
 * layout XML with attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that shows a web page of a tab.
 */
public class WebViewHost extends WebView {
    public WebViewHost(Context context) {
        super(context);
    }

    public WebViewHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
