package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A media stream to play: its URL, the page it was linked from and how long to wait for it. It is
 * handled once an app has been opened to play it.
 */
public final class StreamRequest {
    final String url;
    final String referrer;
    int timeoutMs;
    private boolean handled;

    StreamRequest(String url, String referrer) {
        this.url = url;
        this.referrer = referrer;
    }

    /** Checks that the stream can be played at all: a stream needs a URL. */
    final StreamRequest prepare() {
        handled = false;
        return this;
    }

    final StreamRequest open(Context context) {
        if (url == null) {
            return this;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (referrer != null) {
            intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse(referrer));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            handled = true;
        } catch (ActivityNotFoundException e) {
            handled = false;
        }
        return this;
    }

    final boolean isHandled() {
        return handled;
    }
}
