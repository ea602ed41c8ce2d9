/*
 * Describes a widget cell by a title and a URL, and pairs that URL with an ActivityTarget in a
 * Link. A Link builds the PendingIntent a tap fires: an ACTION_VIEW intent for the URL, made by
 * IntentFactory and wrapped by the widget worker.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.opera.android.app_widget.SearchAndFavoritesWidgetUpdateWorker;

/**
 * One cell of the search and favorites widget: a title, and the page a tap opens.
 */
public interface WidgetEntry {
    String getTitle();

    String getUrl();

    default Link getLink(ActivityTarget target) {
        return new Link(target, getUrl());
    }

    /** Opens an entry's page in the browser. */
    final class Link {
        public final ActivityTarget target;
        public final String url;

        Link(ActivityTarget target, String url) {
            this.target = target;
            this.url = url;
        }

        public PendingIntent toPendingIntent(Context context) {
            Intent intent = IntentFactory.create(context, target);
            // NEW_TASK lets the intent start from outside an activity; SINGLE_TOP with CLEAR_TOP
            // reuses a running target activity instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            return SearchAndFavoritesWidgetUpdateWorker.createPendingActivity(context, intent);
        }
    }
}
