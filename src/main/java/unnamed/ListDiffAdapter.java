/*
 * Adapter whose items can be removed as a ListDiff and restored by applying that diff, and which
 * accepts data set observers.
 */
package unnamed;

import android.database.DataSetObserver;

import java.util.Collection;

public interface ListDiffAdapter<T> {

    ListDiff<T> diff(Collection<T> collection);

    void apply(ListDiff<T> diff);

    void registerDataSetObserver(DataSetObserver dataSetObserver);
}
