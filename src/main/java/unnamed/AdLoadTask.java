/*
 * Runnable that stores a delegate, a PublisherAdView and a request, and on each run passes the
 * request to a call reached through the view's member a.
 */
package unnamed;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.internal.ads.zzks;
import com.google.android.gms.internal.ads.zzsb;

public final class AdLoadTask implements Runnable {
    private final zzks adRequest;
    private final PublisherAdView adView;
    private final zzsb delegate;

    /**
     * The three references are stored as given with no null checks, so a null view only fails once
     * run executes.
     */
    public AdLoadTask(zzsb delegate, PublisherAdView publisherAdView, zzks adRequest) {
        this.delegate = delegate;
        this.adView = publisherAdView;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        if (this.adView.a.a(this.adRequest)) {
            return;
        }
    }
}
