/*
 * Native ad wrapper whose holder also drives a media view.
 */
package unnamed;

import android.view.View;

public final class MediaAdViewWrapper extends NativeAdViewWrapper {
    public MediaAdViewWrapper(View view, int i) {
        super(view, new MediaViewHolder(view, i));
    }
}
