/*
 * Shows the download manager's list in a plain two-line ListView whose adapter is backed by that
 * list itself. show puts the fragment on the back stack. onCreateView builds the list, registers
 * the observer that redraws rows, and wires taps to open or resume. onDestroyView unregisters the
 * observer. The row text and the tap decision both come from statusOf.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The downloads: each of the download manager's downloads, newest first, with its name and state;
 * a tap opens a finished one and resumes one that failed or was paused.
 */
public class DownloadsFragment extends BaseFragment {
    /** The download the list is scrolled to, or -1 for the top. */
    int position = -1;
    /**
     * Set in onCreateView before the observer is registered, so the observer has an adapter by the
     * time it can be called.
     */
    private ArrayAdapter<Download> adapter;
    /** Redraws the rows when the download manager reports that a download ended, as the info bar hears it. */
    private final Object observer = new Object() {
        @Subscribe
        public void onDownloadFinished(DownloadFinishedEvent event) {
            adapter.notifyDataSetChanged();
        }
    };

    /** Opens the list over the browser, as the main menu's downloads item asks. */
    static void show(int position) {
        // Sent through EventDispatcher as a show operation, added to the back stack under the name
        // downloads so Back pops it.
        DownloadsFragment fragment = new DownloadsFragment();
        fragment.position = position;
        FragmentOperationBuilder builder = ShowFragmentOperation.builder(fragment);
        builder.backStackName = "downloads";
        builder.addToBackStack = true;
        EventDispatcher.post(builder.build());
    }

    /** The state of the download as the list shows it. */
    static DownloadStatus2 statusOf(Download download) {
        // Builds a DownloadItem from the download's file, byte counts, URLs, MIME type and status,
        // so DownloadStatus2 derives the shown state in one place.
        return DownloadStatus2.fromItem(new DownloadItem(download.getSavedFile(), true, download.getDownloadedBytes(),
                download.getTotalBytes(), download.getResolvedUrl(), download.getUrl(), download.getMimeType(),
                download.getStatus(), null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final DownloadManager manager = ServiceLocator.getDownloadManager();
        final ListView list = new ListView(getContext());
        list.setBackgroundColor(Color.WHITE);
        // The adapter wraps manager.downloads directly, so changes to that list show on the next
        // notifyDataSetChanged without copying.
        adapter = new ArrayAdapter<Download>(getContext(), android.R.layout.simple_list_item_2,
                android.R.id.text1, manager.downloads) {
            @Override
            public View getView(int index, View convertView, ViewGroup parent) {
                // super.getView fills text1 with the item's toString; this is replaced by the file
                // name, and text2 gets the status.
                View row = super.getView(index, convertView, parent);
                Download download = getItem(index);
                ((TextView) row.findViewById(android.R.id.text1)).setText(download.getFileName());
                ((TextView) row.findViewById(android.R.id.text2)).setText(String.valueOf(statusOf(download)));
                return row;
            }
        };
        list.setAdapter(adapter);
        EventBus.register(observer);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // Reads the same list the adapter shows, so the index maps to the tapped row.
                Download download = manager.downloads.get(index);
                DownloadStatus2 status = statusOf(download);
                // A finished download opens and one that can resume resumes; any other state gets
                // only the redraw.
                if (status == DownloadStatus2.Downloaded) {
                    manager.open(download, getActivity(), false);
                } else if (DownloadStatus2.canResume(status)) {
                    manager.resumeDownload(download, false);
                }
                ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
            }
        });
        // -1 leaves the list at the top.
        if (position >= 0) {
            list.setSelection(position);
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        // Paired with the register in onCreateView, so a recreated view registers once again
        // rather than twice.
        EventBus.unregister(observer);
        super.onDestroyView();
    }
}
