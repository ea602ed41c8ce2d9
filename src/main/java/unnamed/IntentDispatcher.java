/*
 * Maps an incoming intent onto a NavigationRequest posted through EventDispatcher. View intents
 * with data open their link as an external navigation, and search intents with a query run it as a
 * search.
 */
package unnamed;

import android.app.SearchManager;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Opens what an intent that reaches the running browser asks for: a link to view, or a search.
 */
final class IntentDispatcher {
    final void handle(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // A view intent without data matches neither branch and is ignored, as is any other
        // action.
        if (Intent.ACTION_VIEW.equals(action) && intent.getDataString() != null) {
            EventDispatcher.post(new NavigationRequest(intent.getDataString(), NavigationSource.External));
        } else if (Intent.ACTION_WEB_SEARCH.equals(action) || Intent.ACTION_SEARCH.equals(action)) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // A missing or empty query posts nothing.
            if (!TextUtils.isEmpty(query)) {
                EventDispatcher.post(new NavigationRequest(query, NavigationSource.SearchQuery));
            }
        }
    }
}
