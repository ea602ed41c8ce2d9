/*
 * Backs the media list with a public, mutable item list that callers fill directly. Each row is a
 * padded text view, and a click resolves that row's item through the fragment with the ask action.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.downloads.media.MediaDownloadsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The media items of a page, one row each; a tap on a row downloads the item.
 */
public final class MediaItemsAdapter extends RecyclerView.Adapter<MediaItemsAdapter.Holder> {
    /**
     * A row of the list.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final MediaDownloadsFragment fragment;
    public final List<MediaItem> items = new ArrayList<>();
    public boolean privateTab;

    public MediaItemsAdapter(MediaDownloadsFragment fragment, byte unused) {
        this.fragment = fragment;
    }

    public final List<MediaItem> getItems() {
        return items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // setPadding takes pixels, so the padding does not scale with screen density.
        text.setPadding(32, 24, 32, 24);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final MediaItem item = items.get(position);
        // Items without a title show their media address instead.
        holder.text.setText(item.title != null ? item.title : item.mediaUrl);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // privateTab is read when the row is clicked, not when it is bound, so a later
                // change also applies to rows already shown.
                MediaDownloadsFragment.resolveMediaWithAction(fragment, v.getContext(), item, privateTab,
                        DownloadAction.ASK);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Callers that change items must notify the adapter, or the list and this count disagree.
        return items.size();
    }
}
