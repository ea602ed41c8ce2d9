/*
 * Lists up to 500 saved pages as plain text rows; a tap on one closes the fragment and posts a
 * navigation request for that page's URL.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.doffman.dragarea.DragArea;
import com.opera.android.favorites.FavoriteManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved pages, by title; a tap opens one and closes the list.
 */
public class BookmarksFragment extends BaseFragment {
    private static final int MAX_ITEMS = 500;

    /** The area that dragged items can be dropped on. */
    public DragArea dragArea;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Copied once, so row positions keep matching items even if the stored pages change while
        // the list is shown.
        final List<FavoriteItem> items = new ArrayList<>(FavoriteManager.getInstance().getTopChildren(MAX_ITEMS));
        // Titles are added in item order, so a row's position indexes items directly in the click
        // handler.
        List<String> titles = new ArrayList<>();
        for (FavoriteItem item : items) {
            titles.add(item.getTitle());
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list closes before the navigation request is posted.
                dismiss();
                EventDispatcher.post(new NavigationRequest(items.get(position).getUrl(), NavigationSource.UiLink));
            }
        });
        return list;
    }
}
