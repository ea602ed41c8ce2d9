/*
 * Keeps ad groups in lists keyed by a string, adds new groups at the end and hands them out oldest
 * first. Both evictExpired and pop remove a key as soon as its list becomes empty, and add creates
 * a list only when it is about to store a group, so these methods leave no empty list in entries.
 * A group flagged evicted is never stored again by add.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdCache2 {
    private static final String TAG = AdCache2.class.getSimpleName();
    public final Map entries = new HashMap();

    /**
     * Removes each group whose expiry time has passed and flags it evicted, so a later add skips
     * it. Removal goes through the iterator so the list can shrink during the loop without a
     * ConcurrentModificationException.
     */
    public final void evictExpired(String str) {
        List list = (List) this.entries.get(str);
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                AdGroup adGroup = (AdGroup) iterator.next();
                if (adGroup.isExpired()) {
                    StringBuilder sb = new StringBuilder("evict expired ad: ");
                    sb.append(adGroup);
                    iterator.remove();
                    adGroup.evicted = true;
                }
            }
            if (list.isEmpty()) {
                this.entries.remove(str);
            }
        }
    }

    /**
     * Stores each group that is neither flagged evicted nor expired under str, creating a one-slot
     * list on first use. An expired group is only flagged, not stored.
     */
    final void add(List list, String str) {
        for (AdGroup adGroup : (List<AdGroup>) list) {
            StringBuilder sb = new StringBuilder("add: ");
            sb.append(adGroup);
            if (!adGroup.evicted) {
                if (adGroup.isExpired()) {
                    adGroup.evicted = true;
                } else {
                    List list2 = (List) this.entries.get(str);
                    int size = 0;
                    if (list2 == null) {
                        list2 = new ArrayList(1);
                        this.entries.put(str, list2);
                    } else {
                        size = list2.size();
                    }
                    // Inserting at index size appends, so the list stays in arrival order and pop
                    // returns the earliest stored group.
                    list2.add(size, adGroup);
                }
            }
        }
    }

    /**
     * Evicts expired groups first so a stale group is never returned, then removes and returns the
     * head of the list. Returns null when nothing is left for str.
     */
    public final AdGroup pop(String str) {
        evictExpired(str);
        List<AdGroup> list = (List) this.entries.get(str);
        AdGroup adGroup = null;
        if (list != null && !list.isEmpty()) {
            adGroup = (AdGroup) list.get(0);
            if (adGroup != null) {
                list.remove(adGroup);
            }
            if (list.isEmpty()) {
                this.entries.remove(str);
            }
            StringBuilder sb = new StringBuilder("pop: ");
            sb.append(adGroup);
        }
        return adGroup;
    }
}
