/*
 * Makes one space from a raw list and closes ads one or many at once.
 */
package unnamed;

import java.util.List;

/**
 * Makes and closes the ad spaces of a feed.
 */
interface AdSpaceHost<K> {
    AdModel newSpace(List spaces);

    void onAdClosed(AdModel ad);

    void onAdsClosed(List<AdModel> ads);
}
