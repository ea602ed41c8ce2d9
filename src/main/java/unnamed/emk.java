/*
 * RecyclerView adapter over a public list of ready-made views; each bind moves the list's view
 * into a fresh FrameLayout cell.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the ad grid: one cell per view in items, shown as given.
 */
public final class emk extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    public final List<View> items = new ArrayList<>();

    public emk(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell is an empty FrameLayout, and all view types get the same holder.
        return new RecyclerView.ViewHolder(new android.widget.FrameLayout(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup cell = (ViewGroup) holder.itemView;
        // A recycled cell may still hold the view it showed before, so it is emptied first.
        cell.removeAllViews();
        View item = items.get(position);
        // addView throws for a child that already has a parent, and the same item view can still
        // sit in another cell, so this call comes first.
        WebViewUtils.removeFromParent(item);
        cell.addView(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
