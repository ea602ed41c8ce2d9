/*
 * Builds a bare WebView from the fragment arguments: it loads the operation's URL, and the
 * private-mode flag turns off use of the cache.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the article of an article operation; in private mode nothing of it is cached.
 */
public class ArticleOperationFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        ArticleOperation operation = (ArticleOperation) args.getSerializable("extra_article_operation");
        boolean privateMode = args.getBoolean("extra_private_mode");
        WebView webView = new WebView(inflater.getContext());
        if (privateMode) {
            // LOAD_NO_CACHE makes every load come from the network and never reads the cache.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // With no operation or no URL, the view stays blank instead of failing.
        if (operation != null && operation.url != null) {
            webView.loadUrl(operation.url);
        }
        return webView;
    }
}
