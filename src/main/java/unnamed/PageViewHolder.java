/*
 * Base for one page shown in a PagedListFragment's pager. Building it already sets the list's
 * adapter, made by the fragment for the item, so the list is filled from the start.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * One page of a {@link PagedListFragment}: its root view and the list that shows the page's item.
 */
public abstract class PageViewHolder {
    public final View root;
    public final AdapterView adapterView;
    public final Object item;

    protected PageViewHolder(PagedListFragment fragment, View root, AdapterView adapterView, Object item) {
        this.root = root;
        this.adapterView = adapterView;
        this.item = item;
        adapterView.setAdapter(fragment.createAdapter(item));
    }

    /** Called when the page leaves the pager. */
    public abstract void unbind();
}
